/*
 * Holds one app's name, icon, package name and memory size for a list row, and turns the size into
 * display text.
 */
package mobi.evnevik.android.phoneboost.util;

import android.graphics.drawable.Drawable;

import java.text.DecimalFormat;

public class AppInfo {
   private String appName ;
   private Drawable appIcon;
   private String pkgName ;
   private float appMemorySize ;
   DecimalFormat df = new DecimalFormat("###.0");
   
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public Drawable getAppIcon() {
		return appIcon;
	}
	public void setAppIcon(Drawable appIcon) {
		this.appIcon = appIcon;
	}
	public String getPkgName() {
		return pkgName;
	}
	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}
	public String getAppMemorySize() {
		String appMemorySizeText = "" ;
		// Zero shows as 0.0B, values above 1024 are divided by 1024 with a GB suffix, and the rest
		// keep an MB suffix; 1536 gives 1.5GB, and the ###.0 pattern prints 0.5 as .5MB.
		if (appMemorySize == 0) {
			appMemorySizeText = "0.0B" ;
		}else if (appMemorySize>1024) {
			appMemorySizeText = df.format(appMemorySize/1024)+"GB" ;
		}else{
		appMemorySizeText = df.format(appMemorySize)+"MB" ;
		}
		return appMemorySizeText;
	}
	public void setAppMemorySize(float appMemorySize) {
		this.appMemorySize = appMemorySize;
	}
   
}
