/*
 * Keeps downloadable theme image packs in step with a server-supplied JSON map of theme name to
 * URL, then decodes the active theme's images for the screen density into a shared in-memory map
 * that views read from. init stores the new map in preferences and compares it with the one stored
 * before. It deletes and queues packs that changed or are missing on disk, then downloads the
 * queue one item at a time through chained callbacks. loadThemeImage picks the theme from a
 * preference, falls back to the default pack when the chosen folder is absent, and fills imageMap.
 * loadImage and getImage read from that map.
 */
package com.brasabex.androidv4.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.brasabex.androidv4.App;
import com.brasabex.androidv4.C;
import com.brasabex.androidv4.bean.DownTheme;
import com.brasabex.androidv4.util.download.DownloadLUtils;

import io.vellenor.common.util.FileUtil;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vellenor.lib.utils.DirectoryUtil;

public class DynamicThemeManager {

	/**
	 * Preference key for the last theme JSON received, so that the next init can tell which URLs
	 * changed.
	 */
	private static final String THEME_JSON = "THEME_JSON";
	public static final String THEME_DEFAULT = "default";
	public static final String THEME_BLACK = "black";
	public static final String THEME_WHITE = "white";
	public static final String THEME_PURPLE = "purple";
	

	private static Map<String, SoftReference<Bitmap>> imageMap;
	/**
	 * Shared FIFO queue of pending pack downloads, filled by downloadOrDeleteThemeImage and
	 * drained head-first by downloadFile.
	 */
	private static final List<DownTheme> downThemes = new ArrayList<>();

	/**
	 * Name of the pack currently held in imageMap; it starts empty, so the first load never
	 * matches it and always proceeds.
	 */
	private static String currentTheme = "";

	public static void init(JSONObject jsonData) {
		XLog.d("DynamicThemeManager init jsonData : " + jsonData);
		downloadOrDeleteThemeImage(jsonData);
		// Loading runs straight after the download queue is started and reads whichever pack
		// folders exist on disk at that moment.
		loadThemeImage();
	}
	
	private static void downloadOrDeleteThemeImage(JSONObject jsonData){
		// The old map is read before the new one overwrites it. The "{}" default makes a first run
		// treat every non-null URL as changed.
		String localJson = SpUtil.getStringValue(THEME_JSON, "{}");
		SpUtil.setStringValue(THEME_JSON, jsonData.toJSONString());
		// An empty server map deletes the whole theme directory, removing every pack.
		if (jsonData.isEmpty()) {
			DownloadLUtils.deleteFile(C.Download.THEME_FILE);
		} else {
			try {
				JSONObject localJsonObj = JSONObject.parseObject(localJson);
				// Only these four names are checked; other keys in the JSON are ignored.
				for (String key : new String[]{THEME_DEFAULT, THEME_BLACK, THEME_WHITE, THEME_PURPLE}) {
					// Changed URL: the old unpacked folder is deleted and the pack is queued again
					// with the new URL.
					if (!TextUtils.equals(localJsonObj.getString(key), jsonData.getString(key))) {
						DownloadLUtils.deleteFile(C.Download.THEME_FILE + File.separator + key);
						DownTheme downTheme = new DownTheme();
						downTheme.setUrl(jsonData.getString(key));
						downTheme.setFileName(key);
						downTheme.setFolder(C.Download.THEME_FILE + "_" + key);
						downTheme.setUnzipPath(C.Download.THEME_FILE + File.separator + key);
						downThemes.add(downTheme);
					} else {
						// Unchanged URL: the pack is queued again only if its unpacked folder is
						// gone from disk and the URL is non-empty.
						String folderFileName = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS)
								+ C.Download.COMPLETE_FLIE + C.Download.THEME_FILE
								+ File.separator + key;
						if (!FileUtil.fileIsExist(folderFileName)) {
							if (!TextUtils.isEmpty(jsonData.getString(key))) {
								DownTheme downTheme = new DownTheme();
								downTheme.setUrl(jsonData.getString(key));
								downTheme.setFileName(key);
								downTheme.setFolder(C.Download.THEME_FILE + "_" + key);
								downTheme.setUnzipPath(C.Download.THEME_FILE + File.separator + key);
								downThemes.add(downTheme);
							}
						}
					}
				}
				downloadFile();
			} catch (Exception e){
				XLog.e("DynamicThemeManager downloadOrDeleteThemeImage e : " + e.getMessage());
			}
		}
	}

	/**
	 * Takes the head of the queue and starts its download. Both the success and error callbacks
	 * call back in here, so items run strictly one after another and one failure does not stop the
	 * rest. An empty queue ends the chain.
	 */
	private static void downloadFile() {
		if (downThemes.isEmpty()) {
			return;
		}
		DownTheme downTheme = downThemes.remove(0);
		DownloadLUtils.downLoadFile(downTheme.getUrl(), downTheme.getFileName(), downTheme.getFolder(),
				downTheme.getUnzipPath(), null, new DownloadLUtils.UnzipSuccessListener() {
			@Override
			public void onSuccess() {
				downloadFile();
			}
			@Override
			public void onError() {
				downloadFile();
			}
		});
	}

	public static void loadThemeImage() {
		// Stored value 1 selects white, 2 selects black, and anything else selects default.
		int v = SpUtil.getIntValue("HOME_PERSON_IMAGE_BACKGROUND", 0);
		String currentTheme;
		if (v == 1) {
			currentTheme = THEME_WHITE;
		} else if (v == 2) {
			currentTheme = THEME_BLACK;
		} else {
			currentTheme = THEME_DEFAULT;
		}
		// Compares with the static field, which the local variable shadows, and skips reloading
		// when that theme is already loaded.
		if (currentTheme.equalsIgnoreCase(DynamicThemeManager.currentTheme)) {
			return;
		}
		if (imageMap != null) {
			imageMap.clear();
			DynamicThemeManager.currentTheme = "";
		}
		loadThemeImage(THEME_WHITE.equalsIgnoreCase(currentTheme) ? DynamicTheme.THEME_WHITE
				: (THEME_BLACK.equalsIgnoreCase(currentTheme) ? DynamicTheme.THEME_BLACK : DynamicTheme.THEME_DEFAULT));
	}

	private static void loadThemeImage(DynamicTheme dtheme) {
		String theme = dtheme.getTheme();
		// Same path as the on-disk check in the sync step, so both steps agree on whether a pack
		// exists.
		String folder = DirectoryUtil.getCacheDirectory(App.getAppContext(), Environment.DIRECTORY_DOWNLOADS)
				+ C.Download.COMPLETE_FLIE + C.Download.THEME_FILE
				+ File.separator + theme;
		if (TextUtils.equals(currentTheme, theme)) {
			return;
		}
		XLog.d("DynamicThemeManager tryLoadThemeImage : " + dtheme + ", filePath : " + folder);
		// Missing folder: retry once with the default pack. The default case does not recurse, so
		// the depth is at most one.
		if (FileUtil.fileIsExist(folder)) {
			XLog.d("DynamicThemeManager LoadThemeImage : " + dtheme);
			// currentTheme changes only when the folder exists, so a theme that failed to load is
			// tried again on the next call.
			currentTheme = theme;
			if (imageMap == null) {
				imageMap = new HashMap<>();
			} else {
				imageMap.clear();
			}
			File folderFile = new File(folder);
			// Only images for the screen density are loaded, e.g. "@2x", at most "@3x"
			int screenDensity = Math.round(App.getAppContext().getResources().getDisplayMetrics().density);
			String suffix = String.format("@%dx", Math.min(3, screenDensity));
			String[] files = folderFile.list();
			for (String f : files) {
				if (f.contains(suffix)) {
					// A file that fails to decode yields a null bitmap, which getImage then
					// returns just like a missing entry.
					Bitmap bitmap = BitmapFactory.decodeFile(folderFile.getAbsolutePath() + File.separator + f);
					String key = f.substring(f.lastIndexOf(File.separator) + 1, f.lastIndexOf("@"));
					imageMap.put(key, new SoftReference<>(bitmap));
					XLog.d("DynamicThemeManager LoadThemeImage : " + key);
				}
			}
		} else {
			if (dtheme != DynamicTheme.THEME_DEFAULT) {
				loadThemeImage(DynamicTheme.THEME_DEFAULT);
			}
		}
	}

	/**
	 * Each theme string is both a JSON key and the folder name under the theme directory.
	 */
	public static enum DynamicTheme {
		THEME_DEFAULT("default"), THEME_WHITE("white"), THEME_BLACK("black"), THEME_PURPLE("purple");
		private String theme;

		private DynamicTheme(String theme) {
			this.theme = theme;
		}

		public String getTheme() {
			return theme;
		}

		public void setTheme(String theme) {
			this.theme = theme;
		}
	}

	/**
	 * Each constant name must equal an image file stem in the pack, because getImage looks up
	 * key.name().
	 */
	public static enum DynamicThemeImage {
		tab_home_hight,
		tab_home_normal,
		tab_activity_hight,
		tab_activity_normal,
		tab_dynamic_hight,
		tab_dynamic_normal,
		tab_center_button,
		home_back_theme,
		tab_bar_bg,
		tab_null
	}

	/**
	 * Order of precedence: the loaded theme bitmap, then defaultResId, then clearing the image
	 * when defaultResId is 0. A null view is ignored.
	 */
	public static void loadImage(DynamicThemeImage key, ImageView imageView, int defaultResId) {
		if (imageView != null) {
			Bitmap bitmap = getImage(key);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				if (defaultResId == 0) {
					imageView.setImageBitmap(null);
				} else {
					imageView.setImageResource(defaultResId);
				}
			}
		}
	}

	/**
	 * Returns null when the key is null, nothing is loaded, the entry is absent or the bitmap has
	 * been reclaimed.
	 */
	public static Bitmap getImage(DynamicThemeImage key) {
		if (key != null && imageMap != null) {
			SoftReference<Bitmap> reference = imageMap.get(key.name());
			if (reference != null) {
				return reference.get();
			}
		}
		return null;
	}
}
