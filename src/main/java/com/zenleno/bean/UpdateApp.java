/*
 * Pairs a version code and a download URL as plain strings; any numeric version comparison needs
 * parsing outside this class.
 */
package com.zenleno.bean;

public class UpdateApp {
	public String VersionCode;
	public String DownloadUrl;

	public String getVersionCode() {
		return VersionCode;
	}

	public void setVersionCode(String versionCode) {
		VersionCode = versionCode;
	}

	public String getDownloadUrl() {
		return DownloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		DownloadUrl = downloadUrl;
	}

}
