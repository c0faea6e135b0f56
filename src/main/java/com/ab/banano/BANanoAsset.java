/*
 * Describes one file or URL to be placed in a BANano build. From the name alone, the constructor
 * decides whether it is remote or local, whether it is CSS, JS or other, which folder it goes in
 * and what link it gets. The target path is derived lazily from the base folder on first read.
 * Clone gives a copy that does not share its scope map. The public flags are plain data with no
 * logic attached here.
 */
package com.ab.banano;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;
import java.util.Map;

@BA.Hide
public class BANanoAsset {

	private String mFileOrURL = "";
	private String mHTMLLink = ""; //what to put into the index.html
	private String mTargetPath = ""; //where to save it
	/**
	 * Keys stay in insertion order. ToStringScope prints only the keys, and every new asset starts
	 * with "BANanoALL" mapped to true.
	 */
	public Map<String,Boolean> Scope = new LinkedHashMap<String,Boolean>();
	public boolean IsURL = false;
	private String mAssetType = ""; //CSS, JS or OTHER
	private String mAssetFolder = "";
	public String IsFromB4xLib = "";
	public boolean FromB4XLib = false;
	public boolean IsES6 = false;
	public boolean IsForLater = false;
	public boolean AddToSW = false;
	public boolean AddToNormalToo = false;
	public boolean IsRAW = false;
	public boolean FromZip = false;
	public boolean IsUsed = true;

	public BANanoAsset(String FileOrUrl) {
		mFileOrURL = FileOrUrl;
        // This case-sensitive prefix test sends anything starting with "http", including "https",
        // down the remote branch, where the asset folder stays empty.
        if (mFileOrURL.startsWith("http")) {
			IsURL = true;
			mHTMLLink = FileOrUrl;
			mAssetType = "OTHER";
			// Suffixes are compared in lower case, so "Site.CSS" counts as CSS. A name can match
			// at most one of the two checks.
			if (mFileOrURL.toLowerCase().endsWith(".css")) {
				mAssetType = "CSS";
			}
			if (mFileOrURL.toLowerCase().endsWith(".js")) {
				mAssetType = "JS";
			}
		}else {
		   // A local name defaults to the assets folder and OTHER; for example, "x.png" gives "./"
		   // + ASSETS_FOLDER + "/x.png". The checks below replace the link, folder and type
		   // together, so "app.js" gives "./" + SCRIPTS_FOLDER + "/app.js".
		   mHTMLLink = "./" + BANano.ASSETS_FOLDER + "/" + mFileOrURL;
		   mAssetFolder = BANano.ASSETS_FOLDER;
		   mAssetType = "OTHER";
           if (mFileOrURL.toLowerCase().endsWith(".css")) {
        	   mHTMLLink = "./" + BANano.STYLES_FOLDER + "/" + mFileOrURL;
        	   mAssetFolder = BANano.STYLES_FOLDER;
        	   mAssetType = "CSS";
			}
        	   
           if (mFileOrURL.toLowerCase().endsWith(".js")) {
			   mHTMLLink = "./" + BANano.SCRIPTS_FOLDER + "/" + mFileOrURL;
			   mAssetFolder = BANano.SCRIPTS_FOLDER;
			   mAssetType = "JS";
		   }
		}
        Scope.put("BANanoALL", true);
	}
	
	public String ToStringScope() {
		StringBuilder s = new StringBuilder();
		
		s.append("DependsOn for " + mFileOrURL + ": \n");
		
		for (Map.Entry<String,Boolean> me : Scope.entrySet()) {
		    s.append( "     " + me.getKey() + "\n");
		}
		return s.toString();
	}
	
	public BANanoAsset Clone() {
		
        // The copy is built through the constructor and then every derived field is overwritten,
        // so it keeps values changed by setters on the original rather than ones recomputed from
        // the name.
        BANanoAsset c = new BANanoAsset(mFileOrURL);
		 
	    c.mHTMLLink = this.mHTMLLink; //what to put into the index.html
	    c.mTargetPath = this.mTargetPath; //where to save it
	    //copy the scopes
	    c.Scope = new LinkedHashMap<String,Boolean>();
	    for (Map.Entry<String,Boolean> me : this.Scope.entrySet()) {
		    c.Scope.put(me.getKey(), me.getValue());
		}
		c.IsURL = this.IsURL;
		c.mAssetType = this.mAssetType;
		c.mAssetFolder = this.mAssetFolder;
		c.IsFromB4xLib = this.IsFromB4xLib;
		c.IsES6 = this.IsES6;
		c.IsForLater = this.IsForLater;
		c.FromB4XLib = this.FromB4XLib;
		c.AddToSW = this.AddToSW;
		c.AddToNormalToo = this.AddToNormalToo;
		c.IsRAW = this.IsRAW;
		c.FromZip = this.FromZip;
		c.IsUsed = this.IsUsed;
		
		return c;
	}
	
	public String ToString() {
		
		StringBuilder s = new StringBuilder();
		
		
		s.append("File or Url: " + mFileOrURL + "\n");
		s.append("HTML link: " + mHTMLLink + "\n");
		// This reads through the getter, so printing can fill in and fix the target path as a side
		// effect.
		s.append("Target path: " + getTargetPath() + "\n");
		s.append("Is URL: " + IsURL + "\n");
		s.append("Asset type: " + mAssetType + "\n");
		s.append("Asset folder: " + mAssetFolder + "\n");
		s.append("B4xlib: " + IsFromB4xLib + "\n");
		s.append("IsES6: " + IsES6 + "\n");
		s.append("IsForLater: " + IsForLater + "\n");
		s.append("AddToSW: " + AddToSW + "\n");
		
		return s.toString();
		
	}
	
	/**
	 * Only the name changes; the link, folder and type keep the values derived from the
	 * constructor's argument.
	 */
	public void setFileOrUrl(String FileOrUrl) {
		mFileOrURL = FileOrUrl;
	}
	
	public String getFileOrUrl() {
		return mFileOrURL;
	}
	
	public void setHTMLLink(String HTMLLink) {
		mHTMLLink = HTMLLink;
	}
	
	public String getHTMLLink() {
		return mHTMLLink;
	}
	
	public void setTargetPath(String TargetPath) {
		mTargetPath = TargetPath;
	}
	
	public String getTargetPath() {
		// The path is computed once, only when a base folder is set and no path is stored yet, and
		// then it is cached, so later changes to BASE_FOLDER have no effect. For example, base
		// "out", folder "css" and name "a.css" give "out/css/a.css".
		if (!BANano.BASE_FOLDER.equals("") && mTargetPath.equals("")) {
			mTargetPath = BANano.BASE_FOLDER + "/" + mAssetFolder + "/" + mFileOrURL;
		}
		return mTargetPath;
	}
	
	public void setAssetType(String AT) {
		mAssetType = AT;
	}
	
	public String getAssetType() {
		return mAssetType;
	}
	
	public void setAssetFolder(String folder) {
		mAssetFolder = folder;
	}
	
	public String getAssetFolder() {
		return mAssetFolder;
	}

}
