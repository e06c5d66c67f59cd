/*
 * Shows the bitmap left in MyBitmap, lets the user draw a border of chosen width and color around
 * it, saves the rendered frameLayout to the media store and shares the saved image. Border width
 * and color live in one-element final arrays so the anonymous listeners can change them.
 * UpdateBorder applies both together from the seek bar, the color dialog and onResume. A save must
 * come before a share, because save_frame sets saved and BitmapPath, which share_frame and the
 * Back handling read. Saving starts only once askPerms finds both storage permissions granted.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;

import norromex.women.girls.my.car.selfie.photo.frames.editor.databinding.ActivitySaveScreenBinding;

import java.io.File;
import java.io.IOException;

public class SaveScreen extends AppCompatActivity {
    ActivitySaveScreenBinding binding;
    Bitmap UserImage;
    boolean saved = false;
    File savedFile = null;
    int PermissionRequestCode = 1002;
    String BitmapPath = "";
    /**
     * These start as width 0 and black. Because the arrays are final, the inner listener classes
     * below can write their single slot.
     */
    final int[] colorSelected = {Color.BLACK}, progressSelected = {0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaveScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getImageFromIntent();
        setBanner();
        setClicks();
        setBorderMaker();
    }

    /**
     * The toggle treats only INVISIBLE as hidden, so any other state, including GONE, becomes
     * INVISIBLE.
     */
    private void setBorderMaker() {
        binding.borderOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.borderEditor.getVisibility() == View.INVISIBLE) {
                    binding.borderEditor.setVisibility(View.VISIBLE);
                } else {
                    binding.borderEditor.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.borderWidthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressSelected[0] = progress;

                // Each move of the bar redraws the border at once, using the color last confirmed
                // in the picker.
                UpdateBorder(progressSelected[0], colorSelected[0]);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.borderColorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on white, whatever color is current. Choosing in the
                // wheel does nothing until ok is pressed, and cancel keeps the previous color.
                ColorPickerDialogBuilder
                        .with(SaveScreen.this)
                        .setTitle("Choose color")
                        .initialColor(Color.WHITE)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                                colorSelected[0] = selectedColor;

                                UpdateBorder(progressSelected[0], colorSelected[0]);
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .build()
                        .show();
            }
        });
    }

    /**
     * The border's background must be a GradientDrawable, or the cast fails. Its stroke is
     * progress pixels wide, and the image gets half of that as padding on each side by integer
     * division, so progress 20 gives 10 and progress 5 gives 2. The seek bar is reset to the
     * stored width, so calls from onResume or the color dialog leave the bar matching the border.
     */
    private void UpdateBorder(int progress, int color) {
        GradientDrawable gd = (GradientDrawable) binding.border.getBackground();
        gd.setStroke(progress, color);
        binding.imageToSave.setPadding(progress / 2, progress / 2, progress / 2, progress / 2);
        binding.borderWidthBar.setProgress(progressSelected[0]);
    }

    private void setClicks() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backBtnPressed();
            }
        });

        binding.saveImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a permission is missing, askPerms requests it and returns false, so nothing
                // is saved on this tap and the user must tap again after granting.
                if (askPerms()) {
                    save_frame();
                }
            }
        });

        binding.shareImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_frame();
            }
        });
    }

    private void save_frame() {
        // The public Pictures folder is created when missing. The image itself is written by
        // insertImage below.
        File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            if (!sdCard.exists()) {
                sdCard.mkdirs();
            }

            // Captures frameLayout as it is drawn, so the border and padding set by UpdateBorder
            // are part of the saved picture.
            Bitmap b = getBitmapFromLayout(binding.frameLayout);
            // insertImage returns the new content URI as a string, which share_frame sends, or null
            // when the store fails; then the save counts as failed and an earlier path is kept.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, getString(R.string.SaveFolderName), "Test");
            if (path == null) {
                throw new IOException("The image was not stored");
            }
            BitmapPath = path;
            // saved lets share_frame run and lets Back finish without the confirm dialog.
            saved = true;
            Toast.makeText(SaveScreen.this, "Photo Saved!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(SaveScreen.this, "Photo could not be saved!", Toast.LENGTH_SHORT).show();
        }
        MediaScannerConnection.scanFile(this, new String[]{sdCard.getPath()}, new String[]{"image/jpeg"}, null);
    }

    private void share_frame() {
        // Without a successful save there is no URI to send, so only the not_saved message is
        // shown.
        if (saved) {

            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "Use this app " + getString(R.string.app_name) + " to Frame your photo \n" + "Download Link:\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                // BitmapPath is the content URI string that insertImage returned, and the flag
                // below grants read access to whichever app takes the share.
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(BitmapPath));
                share.setType("image/jpeg");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SaveScreen.this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {

            Toast.makeText(SaveScreen.this, getString(R.string.not_saved), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        backBtnPressed();
    }

    private void backBtnPressed() {
        // After a save, Back leaves at once. Otherwise a dialog asks first, and its neutral button
        // only closes the dialog so the user stays here.
        if (saved) {
            finish();
            UpdateBorder(0, Color.RED);
        } else {
            new AlertDialog.Builder(SaveScreen.this).setTitle(getString(R.string.exit)).setMessage(getString(R.string.exit_message))
                    .setPositiveButton(getString(R.string.exit_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                            UpdateBorder(0, Color.RED);
                        }
                    }).setNeutralButton(getString(R.string.exit_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
    }

    /**
     * Renders the view through its drawing cache and copies the result, so the returned bitmap
     * does not depend on the cache, which is switched off right after.
     */
    private Bitmap getBitmapFromLayout(View layout) {
        layout.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(layout.getDrawingCache());
        layout.setDrawingCacheEnabled(false);
        return b;
    }

    /**
     * Checks the two permissions in order and stops at the first one not granted, so true means
     * both are granted. On false, from Android M on, both are requested under
     * PermissionRequestCode and the answer comes to onRequestPermissionsResult.
     */
    private boolean askPerms() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int index = 0;
        boolean permissionGiven = false;
        int permissionCheck;
        int len = permissions.length;
        while (index < len) {
            permissionCheck = ContextCompat.checkSelfPermission(this, permissions[index]);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                permissionGiven = true;
                index++;
            } else {
                permissionGiven = false;
                break;

            }
        }
        if (!permissionGiven && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, PermissionRequestCode);
        }
        return permissionGiven;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only reports refusals, with one toast per denied permission, so denying both shows two
        // toasts. The save is not retried here.
        if (requestCode == PermissionRequestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please Grant Permissions", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Reads the shared static slot, not the Intent. When the slot is empty, the image view keeps
     * its layout content and UserImage stays null.
     */
    private void getImageFromIntent() {
        Bitmap bm = MyBitmap.getBitmap_transfer();
        if (bm != null) {
            UserImage = bm;

            binding.imageToSave.setImageBitmap(bm);
        }
    }

    private void setBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onResume() {
        // Reapplies the stored border each time the screen comes back. Right after onCreate this
        // draws width 0 in black.
        super.onResume();
        UpdateBorder(progressSelected[0], colorSelected[0]);
    }
}
