/*
 * Gives typed references to the thirteen views that activity_save_screen must contain under its
 * RelativeLayout root. They are an ad view, top and bottom bars, back, save and share image
 * buttons, the image to save, a RelativeLayout named frameLayout, and a border image with its
 * colour button, open button, width seek bar and editor panel. Construction always runs through
 * inflate, then bind, then the private constructor, so an instance exists only after every id has
 * been found.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import norromex.women.girls.my.car.selfie.photo.frames.editor.R;

public final class ActivitySaveScreenBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so a root of any other type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView borderColorBtn;

  @NonNull
  public final RelativeLayout borderEditor;

  @NonNull
  public final ImageView borderOpenBtn;

  @NonNull
  public final AppCompatSeekBar borderWidthBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView imageToSave;

  @NonNull
  public final ImageView saveImgBtn;

  @NonNull
  public final ImageView shareImgBtn;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Reached only from bind once all thirteen lookups return non-null views, so no public field is
   * ever null.
   */
  private ActivitySaveScreenBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView backBtn, @NonNull ImageView border, @NonNull ImageView borderColorBtn,
      @NonNull RelativeLayout borderEditor, @NonNull ImageView borderOpenBtn,
      @NonNull AppCompatSeekBar borderWidthBar, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout frameLayout, @NonNull ImageView imageToSave,
      @NonNull ImageView saveImgBtn, @NonNull ImageView shareImgBtn,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.border = border;
    this.borderColorBtn = borderColorBtn;
    this.borderEditor = borderEditor;
    this.borderOpenBtn = borderOpenBtn;
    this.borderWidthBar = borderWidthBar;
    this.bottomBar = bottomBar;
    this.frameLayout = frameLayout;
    this.imageToSave = imageToSave;
    this.saveImgBtn = saveImgBtn;
    this.shareImgBtn = shareImgBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout parameters from XML are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added explicitly
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_save_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null result leaves the block with id set to that
    // view; for example, a layout lacking border_width_bar stops after six successful lookups, and
    // the exception names border_width_bar even if later views are also missing.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border_color_btn;
      ImageView borderColorBtn = rootView.findViewById(id);
      if (borderColorBtn == null) {
        break missingId;
      }

      id = R.id.border_editor;
      RelativeLayout borderEditor = rootView.findViewById(id);
      if (borderEditor == null) {
        break missingId;
      }

      id = R.id.border_open_btn;
      ImageView borderOpenBtn = rootView.findViewById(id);
      if (borderOpenBtn == null) {
        break missingId;
      }

      id = R.id.border_width_bar;
      AppCompatSeekBar borderWidthBar = rootView.findViewById(id);
      if (borderWidthBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_to_save;
      ImageView imageToSave = rootView.findViewById(id);
      if (imageToSave == null) {
        break missingId;
      }

      id = R.id.save_img_btn;
      ImageView saveImgBtn = rootView.findViewById(id);
      if (saveImgBtn == null) {
        break missingId;
      }

      id = R.id.share_img_btn;
      ImageView shareImgBtn = rootView.findViewById(id);
      if (shareImgBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Only reached when no break fired, so every local here is non-null.
      return new ActivitySaveScreenBinding((RelativeLayout) rootView, adView, backBtn, border,
          borderColorBtn, borderEditor, borderOpenBtn, borderWidthBar, bottomBar, frameLayout,
          imageToSave, saveImgBtn, shareImgBtn, topBar);
    }
    // Converts the id left by the failed lookup into its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
