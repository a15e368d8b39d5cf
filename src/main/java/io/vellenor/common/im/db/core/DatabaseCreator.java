/*
 * Builds the schema on first creation from a bundled raw SQL script and names the database after
 * the application's getDbName(). onCreate drops all line breaks, splits the script on semicolons
 * and runs each non-empty piece in order.
 */
package io.vellenor.common.im.db.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import io.vellenor.common.R;
import io.vellenor.common.app.BaseApplication;
import io.vellenor.common.log.Logger;
import io.vellenor.common.sql.SQLiteCreator;
import io.vellenor.common.util.FileUtil;
import io.vellenor.common.util.Util;

import java.io.IOException;
import java.io.InputStream;

public class DatabaseCreator extends SQLiteCreator{

	private static final String TAG = "DatabaseCreator";

	public DatabaseCreator(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		// The application context must be a BaseApplication, or the cast throws.
		return ((BaseApplication) getContext().getApplicationContext()).getDbName();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		Logger.e(TAG, "创建表 ");
		InputStream in = null;
		try {
			in = getContext().getResources().openRawResource(R.raw.wk_xx_biz_db_create_script);

			String script = FileUtil.readAllText(in);
			if (!Util.isNullOrEmpty(script)) {
				script = script.replace("\r\n", "");
				script = script.replace("\r", "");
				script = script.replace("\n", "");
				String[] arr = script.split(";");
				for (String item : arr) {
					if(!"".equalsIgnoreCase(item)){
						db.execSQL(item);
					}
				}
			}

		} catch (Exception e) {
			// An exception ends the loop, so later statements are not run, and it is only logged.
			Logger.e(TAG, "",  e);
			Logger.e(TAG, "创建表 ",  e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

	}

	@Override
	public int getVersion() {
		// Matches the version returned by DatabaseUpdater003.
		return 3;
	}

}
