/*
 * Handles a tap on an app row's install area. It shows a Yes/No dialog titled with the app name
 * and, on Yes, opens that app's Play Store details page by package name. The row is read from the
 * adapter's items at the stored position both when the dialog is built and again when Yes is
 * tapped, so the list must still hold that position at both times.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class StoreLinkClickListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final int position;

    public StoreLinkClickListener(AppListAdapter appListAdapter, int position) {
        this.adapter = appListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(this.adapter.activity)
                .setTitle(this.adapter.items.get(this.position).name)
                .setMessage("Do You Want to Open " + this.adapter.items.get(this.position).name + " App in Google Play Store ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Activity activity = StoreLinkClickListener.this.adapter.activity;
                String str = StoreLinkClickListener.this.adapter.items.get(StoreLinkClickListener.this.position).packageName;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(str);
                intent.setData(Uri.parse(sb.toString()));
                // Limiting the intent to the Play Store package sends the link to that app instead
                // of a browser; if it isn't installed, startActivity throws
                // ActivityNotFoundException.
                intent.setPackage("com.android.vending");
                // NO_HISTORY keeps the store screen off the back stack once the user leaves it,
                // and NEW_TASK with MULTIPLE_TASK opens it in a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                activity.startActivity(intent);
                dialogInterface.dismiss();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }
}
