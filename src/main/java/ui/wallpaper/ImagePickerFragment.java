/*
 * Lets the user pick a gallery image, crop it on another screen and save the result as the
 * notification bar background. Tapping the gallery view starts the system picker, and
 * onActivityResult decodes the chosen image into BitmapStore.selectedBitmap and opens the crop
 * screen. Back here, onResume shows BitmapStore.croppedBitmap and reveals the done button only
 * when that bitmap exists. Done writes the bitmap as a JPEG under the pictures folder, records its
 * path in ImagePref with ImageType 1, restarts NotificationService and opens the theme screen.
 */
package ui.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import common.BitmapStore;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.ImageCropActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity.NotificationThemeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class ImagePickerFragment extends Fragment {

    /**
     * Folder below the standard Pictures directory that saved crops go into; it is appended to the
     * external storage path, so it begins with a separator.
     */
    public static final String PICTURE_DIR_PATH = File.separator + Environment.DIRECTORY_PICTURES + File.separator + "2131689503";
    public View rootView;
    public ImageView galleryImageView;
    public ImageView cropImageView;
    public ImageView doneImageView;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        prefsEditor = getActivity().getSharedPreferences("ImagePref", Context.MODE_PRIVATE).edit();
        galleryImageView = rootView.findViewById(R.id.lin_gallery);
        cropImageView = rootView.findViewById(R.id.img_crop);
        doneImageView = rootView.findViewById(R.id.img_done1);
        galleryImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1 is matched by the case in onActivityResult; any other code is
                // ignored there.
                startActivityForResult(intent, 1);
            }
        });
        // Shows a crop already left in BitmapStore when the view is first built; onResume repeats
        // this on each return.
        cropImageView.setImageBitmap(BitmapStore.croppedBitmap);
        doneImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Assumes a cropped bitmap exists; onResume() hides this button while it is null.
                Bitmap b = BitmapStore.croppedBitmap;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The bitmap is encoded in memory as a JPEG at quality 90, so the file is written
                // in a single call.
                b.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                        + PICTURE_DIR_PATH);
                // mkdirs also makes missing parent folders; if the folder still cannot be made,
                // creating the file below throws and the catch reports it.
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }

                try {
                    // The file is named by the current time in milliseconds, so saves made at
                    // least a millisecond apart get different names.
                    File imageFile = new File(mediaStorageDir, "" + Calendar.getInstance().getTimeInMillis() + ".jpg");
                    imageFile.createNewFile();
                    FileOutputStream fo = new FileOutputStream(imageFile);
                    // The inner finally closes the stream even when the write throws; the
                    // exception still reaches the outer catch.
                    try {
                        fo.write(bytes.toByteArray());
                    } finally {
                        fo.close();
                    }
                    // Asks the media scanner to index the new file as image/jpeg so gallery apps
                    // list it; no completion callback is passed.
                    MediaScannerConnection.scanFile(getActivity(),
                            new String[]{imageFile.getPath()},
                            new String[]{"image/jpeg"}, null);
                    Log.d("TAG", "File Saved::--->" + imageFile.getAbsolutePath());
                    // ImagePath points at the saved file and Gif is cleared. ImageType is 1 on
                    // this path and 2 where WallpaperFragment saves a download. commit writes
                    // synchronously, before the service is restarted.
                    prefsEditor.putString("ImagePath", imageFile.getAbsolutePath());
                    prefsEditor.putString("Gif", null);
                    prefsEditor.putInt("ImageType", 1);
                    prefsEditor.commit();
                    // Stopping and then starting the service gives it a fresh start after the new
                    // preferences are committed.
                    getActivity().stopService(new Intent(getActivity(), NotificationService.class));
                    getActivity().startService(new Intent(getActivity(), NotificationService.class));
                    startActivity(new Intent(getActivity(), NotificationThemeActivity.class));

                } catch (IOException e) {
                    // On failure nothing is written to the preferences, and the service keeps
                    // running as before.
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Could not save the image", Toast.LENGTH_SHORT).show();
                }


            }
        });

        return rootView;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Bitmap bitmap = null;
        switch (requestCode) {
            case 1:
                // A cancelled pick or a missing intent leaves everything as it was.
                if (resultCode == Activity.RESULT_OK && imageReturnedIntent != null) {
                    Uri selectedImage = imageReturnedIntent.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                    if (null == c) {
                        selectedImage.getPath();
                    } else {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        String picturePath = c.getString(columnIndex);
                        c.close();
                    }
                    try {
                        // If decoding throws, the bitmap stays null and the crop screen is not opened.
                        bitmap = MediaStore.Images.Media
                                .getBitmap(getActivity().getContentResolver(), imageReturnedIntent
                                        .getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        // The bitmap reaches the crop screen through a static field, not through
                        // the intent.
                        BitmapStore.selectedBitmap = bitmap;
                        getActivity().startActivity(new Intent(getActivity(), ImageCropActivity.class));
                    }
                }
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // This also runs on return from the crop screen, so a crop stored in BitmapStore in the
        // meantime is shown and the done button can be tapped.
        if (BitmapStore.croppedBitmap == null) {
            doneImageView.setVisibility(View.GONE);
        } else {
            cropImageView.setImageBitmap(BitmapStore.croppedBitmap);
            doneImageView.setVisibility(View.VISIBLE);
        }
    }
}
