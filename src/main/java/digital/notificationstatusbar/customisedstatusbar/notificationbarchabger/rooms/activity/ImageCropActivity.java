/*
 * Lets the user view the image held in BitmapStore.selectedBitmap inside a touch view, then saves
 * what the surrounding layout shows as the crop. A tap on the crop button draws relImgCrop into a
 * new bitmap and stores it in BitmapStore.croppedBitmap. It then saves the bitmap as Base64 PNG
 * under img_gal in the notification_bar preferences with type 3, and finishes.
 * BitmapStore.selectedBitmap has to be set before this activity starts.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.notification.ImageTouchView;

import common.BitmapStore;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

public class ImageCropActivity extends AppCompatActivity {
    /**
     * Passed as the Base64 flags; 0 is Base64.DEFAULT, whose output includes line breaks.
     */
    public static final int DEFAULT_TYPE = 0;
    public SharedPreferences.Editor prefsEditor;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_crop_);
        // Kept as a field so the click handler writes through this same editor.
        this.prefsEditor = getSharedPreferences("notification_bar", MODE_PRIVATE).edit();
        final RelativeLayout relativeLayout = findViewById(R.id.relImgCrop);
        ImageTouchView imageTouchView = findViewById(R.id.imgCrop);
        imageTouchView.setImageBitmap(BitmapStore.selectedBitmap);
        imageTouchView.setOnTouchImageViewListener(new ImageTouchView.OnTouchImageViewListener() {
        });
        findViewById(R.id.lil_crop).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bitmap bitmap;
                Canvas canvas;
                View cropArea = relativeLayout;
                // Render the crop area into a bitmap, measuring it first if it was never laid out
                if (cropArea.getMeasuredHeight() <= 0) {
                    cropArea.measure(-2, -2);
                    bitmap = Bitmap.createBitmap(cropArea.getMeasuredWidth(), cropArea.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    cropArea.layout(0, 0, cropArea.getMeasuredWidth(), cropArea.getMeasuredHeight());
                } else {
                    bitmap = Bitmap.createBitmap(cropArea.getWidth(), cropArea.getHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    cropArea.layout(cropArea.getLeft(), cropArea.getTop(), cropArea.getRight(), cropArea.getBottom());
                }
                // Drawing the whole layout captures the touch view as it is currently shown,
                // together with anything else inside relImgCrop.
                cropArea.draw(canvas);
                BitmapStore.croppedBitmap = bitmap;
                // type is committed as 0 first, then set to 3 and committed together with img_gal,
                // so a reader between the two commits sees 0.
                prefsEditor.putInt("type", 0);
                prefsEditor.commit();
                prefsEditor.putInt("type", 3);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                BitmapStore.croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), DEFAULT_TYPE);
                Log.d("Image Log:", encodeToString);
                prefsEditor.putString("img_gal", encodeToString);
                prefsEditor.commit();
                finish();
            }
        });
    }
}
