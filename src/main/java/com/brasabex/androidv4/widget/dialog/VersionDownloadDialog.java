/*
 * Shows a cancelable dialog holding a progress bar that runs from 0 to 100, which the caller moves
 * forward through setCurProgress as a download goes on.
 */
package com.brasabex.androidv4.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brasabex.androidv4.R;
import com.brasabex.androidv4.widget.view.bar.CustomProgressBar;

public class VersionDownloadDialog extends Dialog {
    private Context mContent;

    private CustomProgressBar progress;

    public VersionDownloadDialog(Context context) {
        super(context, R.style.VersionDialogStyle);
        this.mContent = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_download);

        progress = findViewById(R.id.cpb_progresbar);
        progress.setMaxProgress(100);
        progress.setProgressColor(R.color.indigo600);
        progress.setProgressDesc("");
    }

    /**
     * progress exists only after onCreate, so call this once the dialog has been shown; values use
     * the 0 to 100 scale set there.
     */
    public void setCurProgress(int cur){
        progress.setCurProgress(cur);
    }

}
