package com.ab.banano;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * A B4X project in a temporary folder. Its Objects folder is File.DirApp while a test runs, and
 * the site "site" is built into it.
 */
abstract class ProjectTest {

	@TempDir
	Path project;
	BANano banano = new BANano();
	private final String mUserDir = System.getProperty("user.dir");

	@BeforeEach
	void MakeProject() throws IOException {
		Files.createDirectories(project.resolve("Objects"));
		System.setProperty("user.dir", project.resolve("Objects").toString());
		banano.Initialize("site");
	}

	@AfterEach
	void Restore() {
		System.setProperty("user.dir", mUserDir);
		BA.debugMode = false;
		BANano.mMergeAllCSSFiles = false;
		BANano.mLoadJavascriptDynamic = false;
		BANano.mUseServiceWorker = false;
		BANano.MANIFEST_NAME = "";
	}

	/** Writes a file of the project, such as "Files/a.css". */
	void Write(String name, String text) throws IOException {
		Path path = project.resolve(name);
		Files.createDirectories(path.getParent());
		Files.writeString(path, text);
	}

	/** Builds the site and returns its file, such as "index.html". */
	String Build(String name) throws IOException {
		banano.Build(project.resolve("Objects").toString());
		return Read(name);
	}

	String Read(String name) throws IOException {
		return Files.readString(project.resolve("Objects/site/" + name));
	}

	interface Job {
		void Run() throws IOException;
	}

	/** What the job logs with BA.Log. */
	static String Logged(Job job) throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			job.Run();
		} finally {
			System.setOut(out);
		}
		return log.toString();
	}
}
