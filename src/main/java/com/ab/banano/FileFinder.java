package com.ab.banano;

import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Walks a folder tree and collects every file whose name matches a glob pattern, such as "*.css"
 * or "lib-*.js".
 */
public class FileFinder extends SimpleFileVisitor<Path> {

	private final PathMatcher mMatcher;
	private final Collection<Path> mMatchedPaths = new ArrayList<Path>();

	public FileFinder(String pattern) {
		mMatcher = FileSystems.getDefault().getPathMatcher("glob:" + pattern);
	}

	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
		if (mMatcher.matches(file.getFileName())) {
			mMatchedPaths.add(file);
		}
		return FileVisitResult.CONTINUE;
	}

	public Collection<Path> getMatchedPaths() {
		return mMatchedPaths;
	}
}
