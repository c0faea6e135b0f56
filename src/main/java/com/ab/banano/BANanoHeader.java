/*
 * Collects the settings for a generated web page's head and renders them as the opening html and
 * head markup. Public fields and the Add and Set methods fill paired lists, with a file or URL at
 * one index and its size or media query at the same index of the partner list. They also register
 * CSS, JavaScript and module assets into the static maps held by BANano; a name containing "*" is
 * expanded by walking a Files folder with FileFinder. Build writes the head using
 * BANano.CSSAssets, not the temp maps the Add methods fill, while BuildModule takes its stylesheet
 * links from a module's DependsOnCSS. Both also read static BANano state such as the CSS buffer,
 * folder names, manifest name and build flags.
 */
package com.ab.banano;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

@BA.Author("Jorin Veldkamp")
@BA.ShortName("BANanoHeader")

public class BANanoHeader {

    public static void LIBRARY_DOC() {

    }

    /**
     * Used twice: in the title element and in the apple-mobile-web-app-title meta.
     */
    public String Title = "";
    /**
     * Written into the lang attribute of the html element.
     */
    public String Language = "en";
    /**
     * Written into both the charset meta and the Content-Type http-equiv meta, so the two always
     * agree.
     */
    public String Charset = "utf-8";
    public String Description = "";
    public String Author = "";
    /**
     * Written verbatim into the viewport meta content.
     */
    public String Viewport = "width=device-width, initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no, minimal-ui";
    /**
     * Each entry must be a complete tag; it is appended as is, followed by NL, after the base
     * element.
     */
    protected List<String> Metas = new ArrayList<String>();
    /**
     * When left empty, no base element is written and BaseTarget is ignored.
     */
    public String BaseURL = "";
    public String BaseTarget = "_blank";
    /**
     * Paired with AppleTouchIconSizes by index; each Add method appends to both lists of a pair,
     * so the lists stay the same length and Build can read the size list with the icon list's
     * index.
     */
    protected List<String> AppleTouchIcons = new ArrayList<String>();
    protected List<String> MSTileIcons = new ArrayList<String>();
    protected List<String> Icons = new ArrayList<String>();
    protected List<String> FavorityIcons = new ArrayList<String>();
    /**
     * Paired by index with AppleTouchStartupImagesSizes, which holds the media query built by
     * AddAppleTouchStartupImage rather than a plain size.
     */
    protected List<String> AppleTouchStartupImages = new ArrayList<String>();
    protected List<String> AppleTouchIconSizes = new ArrayList<String>();
    protected List<String> MSTileIconSizes = new ArrayList<String>();
    protected List<String> IconSizes = new ArrayList<String>();
    protected List<String> FavorityIconSizes = new ArrayList<String>();
    protected List<String> AppleTouchStartupImagesSizes = new ArrayList<String>();
    /**
     * Static, so every instance shares it; it is put directly in front of BANano.MANIFEST_NAME, so
     * the default "./" gives "./" followed by the manifest name.
     */
    public static String Manifest = "./";
    /**
     * Static, so a call to SetAppleMaskIcon on any instance changes what every instance renders.
     */
    protected static String AppleMaskIcon = "";
    protected String AndroidMaskIcon = "";
    protected String AndroidMaskIconSize = "";
    /**
     * Static; used as the color attribute of the mask-icon link.
     */
    public static String MaskIconColor = "#ffffff";
    /**
     * Static; written into the msapplication-TileColor meta, which is emitted even when no tile
     * icons were added.
     */
    public static String MSTileColor = "#ffffff";
    public String BackgroundColor = "#ffffff";
    /**
     * Feeds both the theme-color meta and the apple-mobile-web-app-status-bar-style meta.
     */
    public String ThemeColor = "#000000";
    /**
     * An empty value leaves the keywords meta out entirely.
     */
    public String Keywords = "";
    /**
     * Milliseconds since the epoch, passed to Date.setTime; the value 0 is treated as unset and
     * means one year from today at local midnight.
     */
    public long Expires = 0;
    /**
     * JavaScript statements placed inside a DOMContentLoaded listener in an inline script; empty
     * means no script is written.
     */
    public String OnDOMContentLoaded = "";

    /**
     * An empty size makes Build leave out the sizes attribute for this icon.
     */
    public void AddAppleTouchIcon(String AssetFileNameOrURL, String size) {
        AppleTouchIcons.add(AssetFileNameOrURL);
        AppleTouchIconSizes.add(size);
    }

    /**
     * Builds the media attribute from the three parts; for example "375px", "667px" and "2" give
     * "(device-width: 375px) and (device-height: 667px) and (-webkit-device-pixel-ratio: 2)".
     */
    public void AddAppleTouchStartupImage(String AssetFileNameOrURL, String deviceWidth, String deviceHeight, String devicePixelRatio) {
        AppleTouchStartupImages.add(AssetFileNameOrURL);
        AppleTouchStartupImagesSizes.add("(device-width: " + deviceWidth + ") and (device-height: " + deviceHeight + ") and (-webkit-device-pixel-ratio: " + devicePixelRatio + ")");
    }

    public void AddMSTileIcon(String AssetFileNameOrURL, String size) {
        MSTileIcons.add(AssetFileNameOrURL);
        MSTileIconSizes.add(size);
    }

    /**
     * Build writes the sizes attribute for favicons even when size is empty, producing sizes="".
     */
    public void AddFavicon(String AssetFileNameOrURL, String size) {
        FavorityIcons.add(AssetFileNameOrURL);
        FavorityIconSizes.add(size);
    }

    public void AddManifestIcon(String AssetFileNameOrURL, String size) {
        Icons.add(AssetFileNameOrURL);
        IconSizes.add(size);
    }

    /**
     * The value is placed under the assets folder exactly as given; unlike the other icons it is
     * not reduced to its file name.
     */
    public void SetAppleMaskIcon(String AssetFileNameOrURL) {
        AppleMaskIcon = AssetFileNameOrURL;
    }

    public void SetAndroidMaskIcon(String AssetFileNameOrURL, String size) {
        AndroidMaskIcon = AssetFileNameOrURL;
        AndroidMaskIconSize = size;
    }

    /**
     * Nothing checks the tag, so it must already be valid head markup.
     */
    public void AddMeta(String metaTag) {
        Metas.add(metaTag);
    }

    /**
     * Without "*" the argument becomes the map key as given, so a second call with the same name
     * replaces the first entry. With "*" the name is treated as a pattern for FileFinder, and each
     * matching file under the Files folder is registered by its bare file name.
     */
    public void AddCSSFile(String AssetFileNameOrURL) {
        if (AssetFileNameOrURL.contains("*")) {
            FileFinder finder = new FileFinder(AssetFileNameOrURL);
            try {
                // The folder walked is the Files folder inside the parent of the app directory.
                String FilesFolderStr = anywheresoftware.b4a.objects.streams.File.getDirApp();
                java.io.File FilesFolder = new java.io.File(FilesFolderStr);
                FilesFolder = new java.io.File(FilesFolder.getParent());
                Files.walkFileTree(Paths.get(FilesFolder.getAbsolutePath() + "/Files"), finder);
                // Matches are read only after the whole walk has finished, so an IOException
                // during the walk registers none of them.
                Collection<Path> matchedFiles = finder.getMatchedPaths();
                for (Path path : matchedFiles) {
                    // Only the file name is kept, so subfolder structure is dropped; two matches
                    // with the same name in different subfolders share one key, and the later one
                    // replaces the earlier.
                    AssetFileNameOrURL = path.getFileName().toString();
                    BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
                    BANano.tempCSSAssets.put(AssetFileNameOrURL, ass);
                }
            } catch (IOException e) {
                // The walk fails before the loop reassigns the parameter, so the logged name is
                // the original pattern.
                anywheresoftware.b4a.BA.Log("Error finding the files " + AssetFileNameOrURL);
            }
        } else {
            BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
            BANano.tempCSSAssets.put(AssetFileNameOrURL, ass);
        }

    }

    /**
     * Appends to the shared BANano.CSS buffer, so strings from every call and every instance pile
     * up; Build wraps the whole buffer in one style block.
     */
    public void AddCSSString(String css) {
        BANano.CSS.append(css);
    }

    /**
     * The wildcard branch always stores fresh assets and does not merge with existing entries.
     * Only the single-name branch merges flags with an earlier registration.
     */
    public void AddJavascriptFile(String AssetFileNameOrURL) {
        if (AssetFileNameOrURL.contains("*")) {
            FileFinder finder = new FileFinder(AssetFileNameOrURL);
            try {
                String FilesFolderStr = anywheresoftware.b4a.objects.streams.File.getDirApp();
                java.io.File FilesFolder = new java.io.File(FilesFolderStr);
                FilesFolder = new java.io.File(FilesFolder.getParent());
                Files.walkFileTree(Paths.get(FilesFolder.getAbsolutePath() + "/Files"), finder);
                Collection<Path> matchedFiles = finder.getMatchedPaths();
                for (Path path : matchedFiles) {
                    AssetFileNameOrURL = path.getFileName().toString();
                    BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
                    BANano.tempJSAssets.put(AssetFileNameOrURL, ass);
                }
            } catch (IOException e) {
                anywheresoftware.b4a.BA.Log("Error finding the files " + AssetFileNameOrURL);
            }
        } else {
            // Whichever order this and AddJavascriptFileSW are called in for the same name, the
            // stored entry ends with both AddToSW and AddToNormalToo set. The entry already in the
            // map is kept, including any IsForLater flag it carries.
            BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
            // an asset already registered for the service worker is kept and also marked for normal loading
            if (BANano.tempJSAssets.containsKey(AssetFileNameOrURL)) {
                ass = BANano.tempJSAssets.get(AssetFileNameOrURL);
                if (ass.AddToSW) {
                    ass.AddToNormalToo = true;
                }
            }
            BANano.tempJSAssets.put(AssetFileNameOrURL, ass);
        }
    }

    /**
     * Marks assets with AddToSW. As in AddJavascriptFile, only the single-name branch merges with
     * an existing entry; wildcard matches replace what was stored.
     */
    public void AddJavascriptFileSW(String AssetFileNameOrURL) {
        if (AssetFileNameOrURL.contains("*")) {
            FileFinder finder = new FileFinder(AssetFileNameOrURL);
            try {
                String FilesFolderStr = anywheresoftware.b4a.objects.streams.File.getDirApp();
                java.io.File FilesFolder = new java.io.File(FilesFolderStr);
                FilesFolder = new java.io.File(FilesFolder.getParent());
                Files.walkFileTree(Paths.get(FilesFolder.getAbsolutePath() + "/Files"), finder);
                Collection<Path> matchedFiles = finder.getMatchedPaths();
                for (Path path : matchedFiles) {
                    AssetFileNameOrURL = path.getFileName().toString();
                    BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
                    // A matched file already in the map is overwritten here rather than merged, so
                    // its earlier flags are lost.
                    ass.AddToSW = true;
                    BANano.tempJSAssets.put(AssetFileNameOrURL, ass);
                }
            } catch (IOException e) {
                anywheresoftware.b4a.BA.Log("Error finding the files " + AssetFileNameOrURL);
            }
        } else {
            BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
            ass.AddToSW = true;
            // an asset already registered normally is kept and also added to the service worker
            if (BANano.tempJSAssets.containsKey(AssetFileNameOrURL)) {
                ass = BANano.tempJSAssets.get(AssetFileNameOrURL);
                if (!ass.AddToSW) {
                    ass.AddToNormalToo = true;
                }
                // Set after the check above so AddToNormalToo is decided from the entry's state
                // before this call.
                ass.AddToSW = true;
            }
            BANano.tempJSAssets.put(AssetFileNameOrURL, ass);

        }
    }


    /**
     * ES6 assets go to tempModuleAssets rather than tempJSAssets, so they never merge with plain
     * JavaScript entries of the same name.
     */
    public void AddJavascriptES6File(String AssetFileName) {
        if (AssetFileName.contains("*")) {
            FileFinder finder = new FileFinder(AssetFileName);
            try {
                String FilesFolderStr = anywheresoftware.b4a.objects.streams.File.getDirApp();
                java.io.File FilesFolder = new java.io.File(FilesFolderStr);
                FilesFolder = new java.io.File(FilesFolder.getParent());
                Files.walkFileTree(Paths.get(FilesFolder.getAbsolutePath() + "/Files"), finder);
                Collection<Path> matchedFiles = finder.getMatchedPaths();
                for (Path path : matchedFiles) {
                    AssetFileName = path.getFileName().toString();
                    BANanoAsset ass = new BANanoAsset(AssetFileName);
                    ass.IsES6 = true;
                    BANano.tempModuleAssets.put(AssetFileName, ass);
                }
            } catch (IOException e) {
                anywheresoftware.b4a.BA.Log("Error finding the files " + AssetFileName);
            }
        } else {
            BANanoAsset ass = new BANanoAsset(AssetFileName);
            ass.IsES6 = true;
            BANano.tempModuleAssets.put(AssetFileName, ass);
        }
    }

    /**
     * Flags entries IsForLater; a later call for the same name replaces the entry without merging
     * flags.
     */
    public void AddJavascriptFileForLater(String AssetFileNameOrURL) {
        if (AssetFileNameOrURL.contains("*")) {
            FileFinder finder = new FileFinder(AssetFileNameOrURL);
            try {
                String FilesFolderStr = anywheresoftware.b4a.objects.streams.File.getDirApp();
                java.io.File FilesFolder = new java.io.File(FilesFolderStr);
                FilesFolder = new java.io.File(FilesFolder.getParent());
                Files.walkFileTree(Paths.get(FilesFolder.getAbsolutePath() + "/Files"), finder);
                Collection<Path> matchedFiles = finder.getMatchedPaths();
                for (Path path : matchedFiles) {
                    AssetFileNameOrURL = path.getFileName().toString();
                    BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
                    ass.IsForLater = true;
                    BANano.tempJSAssets.put(AssetFileNameOrURL, ass);
                }
            } catch (IOException e) {
                anywheresoftware.b4a.BA.Log("Error finding the files " + AssetFileNameOrURL);
            }
        } else {
            BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
            ass.IsForLater = true;
            BANano.tempJSAssets.put(AssetFileNameOrURL, ass);
        }
    }

    /**
     * Sets both IsForLater and AddToSW, and replaces any earlier entry with the same name.
     */
    public void AddJavascriptFileForLaterSW(String AssetFileNameOrURL) {
        if (AssetFileNameOrURL.contains("*")) {
            FileFinder finder = new FileFinder(AssetFileNameOrURL);
            try {
                String FilesFolderStr = anywheresoftware.b4a.objects.streams.File.getDirApp();
                java.io.File FilesFolder = new java.io.File(FilesFolderStr);
                FilesFolder = new java.io.File(FilesFolder.getParent());
                Files.walkFileTree(Paths.get(FilesFolder.getAbsolutePath() + "/Files"), finder);
                Collection<Path> matchedFiles = finder.getMatchedPaths();
                for (Path path : matchedFiles) {
                    AssetFileNameOrURL = path.getFileName().toString();
                    BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
                    ass.IsForLater = true;
                    ass.AddToSW = true;
                    BANano.tempJSAssets.put(AssetFileNameOrURL, ass);
                }
            } catch (IOException e) {
                anywheresoftware.b4a.BA.Log("Error finding the files " + AssetFileNameOrURL);
            }
        } else {
            BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
            ass.IsForLater = true;
            ass.AddToSW = true;
            BANano.tempJSAssets.put(AssetFileNameOrURL, ass);
        }
    }

    /**
     * Stored in tempModuleAssets with both IsForLater and IsES6 set.
     */
    public void AddJavascriptES6FileForLater(String AssetFileName) {
        if (AssetFileName.contains("*")) {
            FileFinder finder = new FileFinder(AssetFileName);
            try {
                String FilesFolderStr = anywheresoftware.b4a.objects.streams.File.getDirApp();
                java.io.File FilesFolder = new java.io.File(FilesFolderStr);
                FilesFolder = new java.io.File(FilesFolder.getParent());
                Files.walkFileTree(Paths.get(FilesFolder.getAbsolutePath() + "/Files"), finder);
                Collection<Path> matchedFiles = finder.getMatchedPaths();
                for (Path path : matchedFiles) {
                    AssetFileName = path.getFileName().toString();
                    BANanoAsset ass = new BANanoAsset(AssetFileName);
                    ass.IsForLater = true;
                    ass.IsES6 = true;
                    BANano.tempModuleAssets.put(AssetFileName, ass);
                }
            } catch (IOException e) {
                anywheresoftware.b4a.BA.Log("Error finding the files " + AssetFileName);
            }
        } else {
            BANanoAsset ass = new BANanoAsset(AssetFileName);
            ass.IsForLater = true;
            ass.IsES6 = true;
            BANano.tempModuleAssets.put(AssetFileName, ass);
        }
    }

    /**
     * IsForLater entries are skipped when Build writes stylesheet links, so these files get no
     * link in the head.
     */
    public void AddCSSFileForLater(String AssetFileNameOrURL) {
        if (AssetFileNameOrURL.contains("*")) {
            FileFinder finder = new FileFinder(AssetFileNameOrURL);
            try {
                String FilesFolderStr = anywheresoftware.b4a.objects.streams.File.getDirApp();
                java.io.File FilesFolder = new java.io.File(FilesFolderStr);
                FilesFolder = new java.io.File(FilesFolder.getParent());
                Files.walkFileTree(Paths.get(FilesFolder.getAbsolutePath() + "/Files"), finder);
                Collection<Path> matchedFiles = finder.getMatchedPaths();
                for (Path path : matchedFiles) {
                    AssetFileNameOrURL = path.getFileName().toString();
                    BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
                    ass.IsForLater = true;
                    BANano.tempCSSAssets.put(AssetFileNameOrURL, ass);
                }
            } catch (IOException e) {
                anywheresoftware.b4a.BA.Log("Error finding the files " + AssetFileNameOrURL);
            }
        } else {
            BANanoAsset ass = new BANanoAsset(AssetFileNameOrURL);
            ass.IsForLater = true;
            BANano.tempCSSAssets.put(AssetFileNameOrURL, ass);
        }
    }

    /**
     * Keyed by file name, so repeated calls with the same name leave a single entry.
     */
    public void UnzipAdditionalAssets(String fileName) {
        BANano.AddtionalUnzips.put(fileName, true);
    }

    /**
     * Returns only the doctype, html opening tag and head, ending at the closing head tag. NL is
     * appended after some lines, while others always end in a plain newline, so NL changes only
     * part of the layout.
     */
    protected String Build(String NL) {

        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html>" + "\n");
        sb.append("<html lang=\"" + Language + "\">" + NL);
        sb.append("<head>" + "\n");
        sb.append("<!-- This WebApp/WebSite was generated using BANano v8.19, a B4X library written by Jorin Veldkamp (2018 - 2022). -->" + "\n");

        sb.append("<meta charset=\"" + Charset + "\">" + NL);
        sb.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" + NL);
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + Charset + "\">" + "\n");
        if (!Keywords.equals("")) {
            sb.append("<meta name=\"keywords\" content=\"" + Keywords + "\">" + "\n");
        }
        sb.append("<meta name=\"viewport\" content=\"" + Viewport + "\">" + NL);

        // The result is created as the current time but is always replaced: either by local
        // midnight one year ahead or by the Expires value.
        Date expdate = new Date();
        if (Expires == 0) {
            LocalDate futureDate = LocalDate.now().plusYears(1);
            // Local midnight is converted through the system zone; on a system zone of UTC+2 the
            // header then shows 22:00:00 GMT of the previous day.
            expdate = Date.from(futureDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
        } else {
            expdate.setTime(Expires);
        }
        // The US locale keeps day and month names in English whatever the system locale is, and
        // the GMT zone makes "zzz" print GMT.
        DateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        sb.append("<meta http-equiv=\"expires\" content=\"" + df.format(expdate) + "\">" + "\n");

        sb.append("<meta name=\"msapplication-tap-highlight\" content=\"no\">" + "\n");
        sb.append("<meta name=\"apple-mobile-web-app-capable\" content=\"yes\">" + "\n");
        sb.append("<meta name=\"apple-mobile-web-app-title\" content=\"" + Title + "\" />" + "\n");
        sb.append("<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"" + ThemeColor + "\">" + "\n");

        sb.append("<title>" + Title + "</title>" + NL);

        // Any value starting with "http" in any case, including "https", is linked as is. Anything
        // else is reduced to its file name under the assets folder, so "img/icon.png" becomes "./"
        // + ASSETS_FOLDER + "/icon.png".
        for (int index = 0; index < AppleTouchIcons.size(); index++) {
            String s = AppleTouchIcons.get(index);
            if (s.toLowerCase().startsWith("http") == true) {
                if (AppleTouchIconSizes.get(index).equals("")) {
                    sb.append("<link rel=\"apple-touch-icon\" href=\"" + s + "\">" + "\n");
                } else {
                    sb.append("<link rel=\"apple-touch-icon\" href=\"" + s + "\" sizes=\"" + AppleTouchIconSizes.get(index) + "\">" + "\n");
                }
            } else {
                java.io.File icon = new java.io.File(s);
                if (AppleTouchIconSizes.get(index).equals("")) {
                    sb.append("<link rel=\"apple-touch-icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\">" + "\n");
                } else {
                    sb.append("<link rel=\"apple-touch-icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" sizes=\"" + AppleTouchIconSizes.get(index) + "\">" + "\n");
                }
            }
        }

        // Each favicon produces both an icon link and a shortcut icon link. Remote favicons are
        // also recorded in BANano.OTHERAssets, keyed by their URL.
        for (int index = 0; index < FavorityIcons.size(); index++) {
            String s = FavorityIcons.get(index);
            if (s.toLowerCase().startsWith("http") == true) {
                sb.append("<link rel=\"icon\" href=\"" + s + "\" sizes=\"" + FavorityIconSizes.get(index) + "\">" + "\n");
                sb.append("<link rel=\"shortcut icon\" href=\"" + s + "\" sizes=\"" + FavorityIconSizes.get(index) + "\">" + "\n");
                BANanoAsset ass = new BANanoAsset(s);
                BANano.OTHERAssets.put(s, ass);
            } else {
                java.io.File icon = new java.io.File(s);
                sb.append("<link rel=\"icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" sizes=\"" + FavorityIconSizes.get(index) + "\">" + "\n");
                sb.append("<link rel=\"shortcut icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" sizes=\"" + FavorityIconSizes.get(index) + "\">" + "\n");
            }
        }

        // Uses the same remote-or-local rule as the touch icons, with the stored media query as
        // the media attribute.
        for (int index = 0; index < AppleTouchStartupImages.size(); index++) {
            String s = AppleTouchStartupImages.get(index);
            if (s.toLowerCase().startsWith("http") == true) {
                sb.append("<link rel=\"apple-touch-startup-image\" href=\"" + s + "\" media=\"" + AppleTouchStartupImagesSizes.get(index) + "\">" + "\n");
            } else {
                java.io.File icon = new java.io.File(s);
                sb.append("<link rel=\"apple-touch-startup-image\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" media=\"" + AppleTouchStartupImagesSizes.get(index) + "\">" + "\n");
            }
        }

        // An empty MANIFEST_NAME leaves out the manifest link, whatever Manifest holds.
        if (!BANano.MANIFEST_NAME.equals("")) {
            sb.append("<link rel=\"manifest\" href=\"" + Manifest + BANano.MANIFEST_NAME + "\">" + "\n");
        }

        if (!AppleMaskIcon.equals("")) {
            sb.append("<link rel=\"mask-icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + AppleMaskIcon + "\" color=\"" + MaskIconColor + "\">" + "\n");
        }

        // The tile color meta is written unconditionally, with MSTileColor's default when it was
        // never changed.
        sb.append("<meta name=\"msapplication-TileColor\" content=\"" + MSTileColor + "\">" + "\n");

        // The path goes in the content attribute of a meta tag. Remote tile images are also
        // recorded in BANano.OTHERAssets.
        for (int index = 0; index < MSTileIcons.size(); index++) {
            String s = MSTileIcons.get(index);
            if (s.toLowerCase().startsWith("http") == true) {
                sb.append("<meta name=\"msapplication-TileImage\" content=\"" + s + "\" sizes=\"" + MSTileIconSizes.get(index) + "\">" + "\n");
                BANanoAsset ass = new BANanoAsset(s);
                BANano.OTHERAssets.put(s, ass);
            } else {
                java.io.File icon = new java.io.File(s);
                sb.append("<meta name=\"msapplication-TileImage\" content=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" sizes=\"" + MSTileIconSizes.get(index) + "\">" + "\n");
            }
        }

        sb.append("<meta name=\"theme-color\" content=\"" + ThemeColor + "\">" + "\n");

        sb.append("<meta name=\"description\" content=\"" + Description + "\">" + NL);
        sb.append("<meta name=\"author\" content=\"" + Author + "\">" + NL);
        if (!BaseURL.equals("")) {
            sb.append("<base href=\"" + BaseURL + "\" target=\"" + BaseTarget + "\">" + NL);
        }
        // Custom metas are written after the base element and before any inline CSS, in the order
        // they were added.
        for (String s : Metas) {
            sb.append(s + NL);
        }
        // The whole shared CSS buffer goes into a single style block, and only when it is
        // non-empty.
        String CSSStr = BANano.CSS.toString();
        if (!CSSStr.equals("")) {
            sb.append("<style type=\"text/css\" media=\"screen,print\"/>" + NL);
            sb.append(CSSStr + NL);
            sb.append("</style>" + NL);
        }

        // These script pieces carry no NL, so the script ends up on one line joined to the next
        // output.
        if (!OnDOMContentLoaded.equals("")) {
            sb.append("<script type=\"application/javascript\">");
            sb.append("document.addEventListener(\"DOMContentLoaded\", function() {");
            sb.append(OnDOMContentLoaded);
            sb.append("});");
            sb.append("</script>");
        }

        // CSS assets
        if (BANano.mMergeAllCSSFiles && BANano.IsBuild && !BA.debugMode) {
            // In merge mode each URL or RAW stylesheet still gets its own link. All local
            // stylesheets share one merged file, and didWrite makes sure that file is linked only
            // once, at the position of the first local entry in the map's iteration order.
            boolean didWrite = false;
            for (Map.Entry<String, BANanoAsset> CSS : BANano.CSSAssets.entrySet()) {
                BANanoAsset ass = CSS.getValue();
                if (ass.IsForLater == false) {
                    if (ass.IsURL || ass.IsRAW) {
                        sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"" + ass.getHTMLLink() + "\"  media=\"screen,print\"/>" + NL);
                    } else {
                        if (!didWrite) {
                            // Drops the last three characters of JAVASCRIPT_NAME, which assumes a
                            // ".js" ending, so "app.js" gives "app.css".
                            String CSSName = BANano.JAVASCRIPT_NAME.substring(0, BANano.JAVASCRIPT_NAME.length() - 3) + ".css";
                            sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"./" + BANano.STYLES_FOLDER + "/" + CSSName + "\"  media=\"screen,print\"/>" + NL);
                            didWrite = true;
                        }
                    }
                }
            }
        } else {
            // Outside a merged release build, each local stylesheet is linked separately from the
            // styles folder under its stored name.
            for (Map.Entry<String, BANanoAsset> CSS : BANano.CSSAssets.entrySet()) {
                BANanoAsset ass = CSS.getValue();
                if (ass.IsForLater == false) {
                    if (ass.IsURL || ass.IsRAW) {
                        sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"" + ass.getHTMLLink() + "\"  media=\"screen,print\"/>" + NL);
                    } else {
                        sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"./" + BANano.STYLES_FOLDER + "/" + ass.getFileOrUrl() + "\"  media=\"screen,print\"/>" + NL);
                    }
                }
            }
        }

        // Inlines a minified script that assigns a global loadjsPRE when dynamic loading is on.
        // Being inline in the head, it is defined before anything after the head runs.
        if (BANano.mLoadJavascriptDynamic) {
            sb.append("<script type=\"application/javascript\">" +
                    "loadjsPRE=function(){var h=function(){},c={},u={},f={};function o(e,n){if(e){var r=f[e];if(u[e]=n,r)for(;r.length;)r[0](e,n),r.splice(0,1)}}function l(e,n){e.call&&(e={success:e}),n.length?(e.error||h)(n):(e.success||h)(e)}function d(r,t,s,i){var c,o,e=document,n=s.async,u=(s.numRetries||0)+1,f=s.before||h,l=r.replace(/[\\?|#].*$/,\"\"),a=r.replace(/^(css|img)!/,\"\");i=i||0,/(^css!|\\.css$)/.test(l)?((o=e.createElement(\"link\")).rel=\"stylesheet\",o.href=a,(c=\"hideFocus\"in o)&&o.relList&&(c=0,o.rel=\"preload\",o.as=\"style\")):/(^img!|\\.(png|gif|jpg|svg)$)/.test(l)?(o=e.createElement(\"img\")).src=a:((o=e.createElement(\"script\")).src=r,o.async=void 0===n||n),!(o.onload=o.onerror=o.onbeforeload=function(e){var n=e.type[0];if(c)try{o.sheet.cssText.length||(n=\"e\")}catch(e){18!=e.code&&(n=\"e\")}if(\"e\"==n){if((i+=1)<u)return d(r,t,s,i)}else if(\"preload\"==o.rel&&\"style\"==o.as)return o.rel=\"stylesheet\";t(r,n,e.defaultPrevented)})!==f(r,o)&&e.head.appendChild(o)}function r(e,n,r){var t,s;if(n&&n.trim&&(t=n),s=(t?r:n)||{},t){if(t in c)throw\"LoadJSPRE\";c[t]=!0}function i(n,r){!function(e,t,n){var r,s,i=(e=e.push?e:[e]).length,c=i,o=[];for(r=function(e,n,r){if(\"e\"==n&&o.push(e),\"b\"==n){if(!r)return;o.push(e)}--i||t(o)},s=0;s<c;s++)d(e[s],r,n)}(e,function(e){l(s,e),n&&l({success:n,error:r},e),o(t,e)},s)}if(s.returnPromise)return new Promise(i);i()}return r.ready=function(e,n){return function(e,r){e=e.push?e:[e];var n,t,s,i=[],c=e.length,o=c;for(n=function(e,n){n.length&&i.push(e),--o||r(i)};c--;)t=e[c],(s=u[t])?n(t,s):(f[t]=f[t]||[]).push(n)}(e,function(e){l(n,e)}),r},r.done=function(e){o(e,[])},r.reset=function(){c={},u={},f={}},r.isDefined=function(e){return e in c},r}();" +
                    "</script>");
        }

        sb.append("</head>" + NL);

        // The caller must write the body and the closing html tag.
        return sb.toString();

    }

    /**
     * Writes the same head as Build line for line, except that stylesheet links come from the
     * module's DependsOnCSS instead of BANano.CSSAssets. A change to either method needs the same
     * change in the other to keep full pages and module pages consistent.
     */
    protected String BuildModule(BANanoModule module, String NL) {

        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html>" + "\n");
        sb.append("<html lang=\"" + Language + "\">" + NL);
        sb.append("<head>" + "\n");
        sb.append("<!-- This WebApp/WebSite was generated using BANano v8.19, a B4X library written by Jorin Veldkamp (2018 - 2022). -->" + "\n");

        sb.append("<meta charset=\"" + Charset + "\">" + NL);
        sb.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" + NL);
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + Charset + "\">" + "\n");
        if (!Keywords.equals("")) {
            sb.append("<meta name=\"keywords\" content=\"" + Keywords + "\">" + "\n");
        }
        sb.append("<meta name=\"viewport\" content=\"" + Viewport + "\">" + NL);
        // Same expiry rule as Build: an Expires of 0 means local midnight one year ahead, and any
        // other value is epoch milliseconds, printed in GMT.
        Date expdate = new Date();
        if (Expires == 0) {
            LocalDate futureDate = LocalDate.now().plusYears(1);
            expdate = Date.from(futureDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
        } else {
            expdate.setTime(Expires);
        }
        DateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        sb.append("<meta http-equiv=\"expires\" content=\"" + df.format(expdate) + "\">" + "\n");

        sb.append("<meta name=\"msapplication-tap-highlight\" content=\"no\">" + "\n");
        sb.append("<meta name=\"apple-mobile-web-app-capable\" content=\"yes\">" + "\n");
        sb.append("<meta name=\"apple-mobile-web-app-title\" content=\"" + Title + "\" />" + "\n");
        sb.append("<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"" + ThemeColor + "\">" + "\n");

        sb.append("<title>" + Title + "</title>" + NL);

        // Remote icons are linked as is and local ones by file name under the assets folder, as in
        // Build.
        for (int index = 0; index < AppleTouchIcons.size(); index++) {
            String s = AppleTouchIcons.get(index);
            if (s.toLowerCase().startsWith("http") == true) {
                if (AppleTouchIconSizes.get(index).equals("")) {
                    sb.append("<link rel=\"apple-touch-icon\" href=\"" + s + "\">" + "\n");
                } else {
                    sb.append("<link rel=\"apple-touch-icon\" href=\"" + s + "\" sizes=\"" + AppleTouchIconSizes.get(index) + "\">" + "\n");
                }
            } else {
                java.io.File icon = new java.io.File(s);
                if (AppleTouchIconSizes.get(index).equals("")) {
                    sb.append("<link rel=\"apple-touch-icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\">" + "\n");
                } else {
                    sb.append("<link rel=\"apple-touch-icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" sizes=\"" + AppleTouchIconSizes.get(index) + "\">" + "\n");
                }
            }
        }

        // Like Build, this records remote favicons in BANano.OTHERAssets, so building several
        // modules puts the same URL keys there again.
        for (int index = 0; index < FavorityIcons.size(); index++) {
            String s = FavorityIcons.get(index);
            if (s.toLowerCase().startsWith("http") == true) {
                sb.append("<link rel=\"icon\" href=\"" + s + "\" sizes=\"" + FavorityIconSizes.get(index) + "\">" + "\n");
                sb.append("<link rel=\"shortcut icon\" href=\"" + s + "\" sizes=\"" + FavorityIconSizes.get(index) + "\">" + "\n");
                BANanoAsset ass = new BANanoAsset(s);
                BANano.OTHERAssets.put(s, ass);
            } else {
                java.io.File icon = new java.io.File(s);
                sb.append("<link rel=\"icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" sizes=\"" + FavorityIconSizes.get(index) + "\">" + "\n");
                sb.append("<link rel=\"shortcut icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" sizes=\"" + FavorityIconSizes.get(index) + "\">" + "\n");
            }
        }

        for (int index = 0; index < AppleTouchStartupImages.size(); index++) {
            String s = AppleTouchStartupImages.get(index);
            if (s.toLowerCase().startsWith("http") == true) {
                sb.append("<link rel=\"apple-touch-startup-image\" href=\"" + s + "\" media=\"" + AppleTouchStartupImagesSizes.get(index) + "\">" + "\n");
            } else {
                java.io.File icon = new java.io.File(s);
                sb.append("<link rel=\"apple-touch-startup-image\" href=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" media=\"" + AppleTouchStartupImagesSizes.get(index) + "\">" + "\n");
            }
        }

        // The manifest link uses the static Manifest prefix, so every module page points to the
        // same manifest.
        if (!BANano.MANIFEST_NAME.equals("")) {
            sb.append("<link rel=\"manifest\" href=\"" + Manifest + BANano.MANIFEST_NAME + "\">" + "\n");
        }

        if (!AppleMaskIcon.equals("")) {
            sb.append("<link rel=\"mask-icon\" href=\"./" + BANano.ASSETS_FOLDER + "/" + AppleMaskIcon + "\" color=\"" + MaskIconColor + "\">" + "\n");
        }

        sb.append("<meta name=\"msapplication-TileColor\" content=\"" + MSTileColor + "\">" + "\n");

        for (int index = 0; index < MSTileIcons.size(); index++) {
            String s = MSTileIcons.get(index);
            if (s.toLowerCase().startsWith("http") == true) {
                sb.append("<meta name=\"msapplication-TileImage\" content=\"" + s + "\" sizes=\"" + MSTileIconSizes.get(index) + "\">" + "\n");
                BANanoAsset ass = new BANanoAsset(s);
                BANano.OTHERAssets.put(s, ass);
            } else {
                java.io.File icon = new java.io.File(s);
                sb.append("<meta name=\"msapplication-TileImage\" content=\"./" + BANano.ASSETS_FOLDER + "/" + icon.getName() + "\" sizes=\"" + MSTileIconSizes.get(index) + "\">" + "\n");
            }
        }

        sb.append("<meta name=\"theme-color\" content=\"" + ThemeColor + "\">" + "\n");

        sb.append("<meta name=\"description\" content=\"" + Description + "\">" + NL);
        sb.append("<meta name=\"author\" content=\"" + Author + "\">" + NL);
        if (!BaseURL.equals("")) {
            sb.append("<base href=\"" + BaseURL + "\" target=\"" + BaseTarget + "\">" + NL);
        }
        for (String s : Metas) {
            sb.append(s + NL);
        }
        // The shared CSS buffer holds strings added by every AddCSSString call, so each module
        // page receives the whole buffer.
        String CSSStr = BANano.CSS.toString();
        if (!CSSStr.equals("")) {
            sb.append("<style type=\"text/css\" media=\"screen,print\"/>" + NL);
            sb.append(CSSStr + NL);
            sb.append("</style>" + NL);
        }

        if (!OnDOMContentLoaded.equals("")) {
            sb.append("<script type=\"application/javascript\">");
            sb.append("document.addEventListener(\"DOMContentLoaded\", function() {");
            sb.append(OnDOMContentLoaded);
            sb.append("});");
            sb.append("</script>");
        }

        // Same merge rule as Build, applied only to this module's dependencies: URL and RAW links
        // stay separate, and local files collapse into one link to the merged stylesheet.
        if (BANano.mMergeAllCSSFiles && BANano.IsBuild && !BA.debugMode) {
            boolean didWrite = false;
            for (Map.Entry<String, BANanoAsset> CSS : module.DependsOnCSS.entrySet()) {
                BANanoAsset ass = CSS.getValue();
                if (ass.IsForLater == false) {
                    if (ass.IsURL || ass.IsRAW) {
                        sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"" + ass.getHTMLLink() + "\"  media=\"screen,print\"/>" + NL);
                    } else {
                        if (!didWrite) {
                            // Every module links the same merged file name, taken from
                            // JAVASCRIPT_NAME with its last three characters replaced by ".css".
                            String CSSName = BANano.JAVASCRIPT_NAME.substring(0, BANano.JAVASCRIPT_NAME.length() - 3) + ".css";
                            sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"./" + BANano.STYLES_FOLDER + "/" + CSSName + "\"  media=\"screen,print\"/>" + NL);
                            didWrite = true;
                        }
                    }
                }
            }
        } else {
            // Outside a merged release build, each local stylesheet the module depends on gets its
            // own link from the styles folder.
            for (Map.Entry<String, BANanoAsset> CSS : module.DependsOnCSS.entrySet()) {
                BANanoAsset ass = CSS.getValue();
                if (ass.IsForLater == false) {
                    if (ass.IsURL || ass.IsRAW) {
                        sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"" + ass.getHTMLLink() + "\"  media=\"screen,print\"/>" + NL);
                    } else {
                        sb.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"./" + BANano.STYLES_FOLDER + "/" + ass.getFileOrUrl() + "\"  media=\"screen,print\"/>" + NL);
                    }
                }
            }
        }

        // The same inline loader script as in Build, added only when dynamic JavaScript loading is
        // on.
        if (BANano.mLoadJavascriptDynamic) {
            sb.append("<script type=\"application/javascript\">" +
                    "loadjsPRE=function(){var h=function(){},c={},u={},f={};function o(e,n){if(e){var r=f[e];if(u[e]=n,r)for(;r.length;)r[0](e,n),r.splice(0,1)}}function l(e,n){e.call&&(e={success:e}),n.length?(e.error||h)(n):(e.success||h)(e)}function d(r,t,s,i){var c,o,e=document,n=s.async,u=(s.numRetries||0)+1,f=s.before||h,l=r.replace(/[\\?|#].*$/,\"\"),a=r.replace(/^(css|img)!/,\"\");i=i||0,/(^css!|\\.css$)/.test(l)?((o=e.createElement(\"link\")).rel=\"stylesheet\",o.href=a,(c=\"hideFocus\"in o)&&o.relList&&(c=0,o.rel=\"preload\",o.as=\"style\")):/(^img!|\\.(png|gif|jpg|svg)$)/.test(l)?(o=e.createElement(\"img\")).src=a:((o=e.createElement(\"script\")).src=r,o.async=void 0===n||n),!(o.onload=o.onerror=o.onbeforeload=function(e){var n=e.type[0];if(c)try{o.sheet.cssText.length||(n=\"e\")}catch(e){18!=e.code&&(n=\"e\")}if(\"e\"==n){if((i+=1)<u)return d(r,t,s,i)}else if(\"preload\"==o.rel&&\"style\"==o.as)return o.rel=\"stylesheet\";t(r,n,e.defaultPrevented)})!==f(r,o)&&e.head.appendChild(o)}function r(e,n,r){var t,s;if(n&&n.trim&&(t=n),s=(t?r:n)||{},t){if(t in c)throw\"LoadJSPRE\";c[t]=!0}function i(n,r){!function(e,t,n){var r,s,i=(e=e.push?e:[e]).length,c=i,o=[];for(r=function(e,n,r){if(\"e\"==n&&o.push(e),\"b\"==n){if(!r)return;o.push(e)}--i||t(o)},s=0;s<c;s++)d(e[s],r,n)}(e,function(e){l(s,e),n&&l({success:n,error:r},e),o(t,e)},s)}if(s.returnPromise)return new Promise(i);i()}return r.ready=function(e,n){return function(e,r){e=e.push?e:[e];var n,t,s,i=[],c=e.length,o=c;for(n=function(e,n){n.length&&i.push(e),--o||r(i)};c--;)t=e[c],(s=u[t])?n(t,s):(f[t]=f[t]||[]).push(n)}(e,function(e){l(n,e)}),r},r.done=function(e){o(e,[])},r.reset=function(){c={},u={},f={}},r.isDefined=function(e){return e in c},r}();" +
                    "</script>");
        }

        // As with Build, the result stops at the closing head tag and the caller adds the body.
        sb.append("</head>" + NL);

        return sb.toString();

    }

}
