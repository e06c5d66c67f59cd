/*
 * Gives typed references to the views of the activity_apply_frames layout, so screen code can use
 * fields instead of repeated id lookups. Both inflate overloads build the layout and pass its root
 * to bind, which looks up every required view by id in a fixed order. bind either returns an
 * instance with every field set or throws a NullPointerException naming the first id not found. A
 * half-filled instance therefore cannot exist.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fangxu.allangleexpandablebutton.AllAngleExpandableButton;
import com.google.android.gms.ads.AdView;
import com.xiaopo.flying.sticker.StickerView;

import norromex.women.girls.my.car.selfie.photo.frames.editor.R;

/**
 * Instances are immutable: every field is final and assigned once in the private constructor.
 */
public final class ActivityApplyFramesBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Banner view from Google Mobile Ads; it is required like every other view, so a layout without
   * adView fails in bind.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * brightnessBar, contrastBar and saturationBar all share the AppCompatSeekBar type, and each is
   * looked up and checked on its own in bind.
   */
  @NonNull
  public final AppCompatSeekBar brightnessBar;

  @NonNull
  public final ImageView brightnessContrastOpenBtn;

  @NonNull
  public final TextView brightnessTxt;

  @NonNull
  public final Button changeFrameTypeBtn;

  @NonNull
  public final AppCompatSeekBar contrastBar;

  @NonNull
  public final TextView contrastTxt;

  /**
   * One of three RecyclerView fields, with frameRv and stickerRv; the binding only finds these
   * views and sets no adapter on them.
   */
  @NonNull
  public final RecyclerView effectRv;

  @NonNull
  public final ImageView filterOpenBtn;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView frameOpenBtn;

  @NonNull
  public final RecyclerView frameRv;

  @NonNull
  public final RelativeLayout imageAdjustment;

  @NonNull
  public final ImageView imageFlipBtn;

  @NonNull
  public final ImageView imageFromUser;

  @NonNull
  public final ImageView nextScreenBtn;

  /**
   * Typed as the AllAngleExpandableButton library class; the lookup in bind assigns to this type,
   * so the retake_image view must be of that class.
   */
  @NonNull
  public final AllAngleExpandableButton retakeImage;

  @NonNull
  public final AppCompatSeekBar saturationBar;

  @NonNull
  public final TextView saturationTxt;

  @NonNull
  public final ImageView stickerOpenBtn;

  @NonNull
  public final RecyclerView stickerRv;

  /**
   * Typed as StickerView from the flying sticker library; as with retakeImage, the view under
   * sticker_view must be that class.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ImageView textOpenBtn;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is why each parameter
   * can be marked NonNull.
   */
  private ActivityApplyFramesBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView backBtn, @NonNull LinearLayout bottomBar,
      @NonNull AppCompatSeekBar brightnessBar, @NonNull ImageView brightnessContrastOpenBtn,
      @NonNull TextView brightnessTxt, @NonNull Button changeFrameTypeBtn,
      @NonNull AppCompatSeekBar contrastBar, @NonNull TextView contrastTxt,
      @NonNull RecyclerView effectRv, @NonNull ImageView filterOpenBtn, @NonNull ImageView frame,
      @NonNull RelativeLayout frameLayout, @NonNull ImageView frameOpenBtn,
      @NonNull RecyclerView frameRv, @NonNull RelativeLayout imageAdjustment,
      @NonNull ImageView imageFlipBtn, @NonNull ImageView imageFromUser,
      @NonNull ImageView nextScreenBtn, @NonNull AllAngleExpandableButton retakeImage,
      @NonNull AppCompatSeekBar saturationBar, @NonNull TextView saturationTxt,
      @NonNull ImageView stickerOpenBtn, @NonNull RecyclerView stickerRv,
      @NonNull StickerView stickerView, @NonNull ImageView textOpenBtn,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.bottomBar = bottomBar;
    this.brightnessBar = brightnessBar;
    this.brightnessContrastOpenBtn = brightnessContrastOpenBtn;
    this.brightnessTxt = brightnessTxt;
    this.changeFrameTypeBtn = changeFrameTypeBtn;
    this.contrastBar = contrastBar;
    this.contrastTxt = contrastTxt;
    this.effectRv = effectRv;
    this.filterOpenBtn = filterOpenBtn;
    this.frame = frame;
    this.frameLayout = frameLayout;
    this.frameOpenBtn = frameOpenBtn;
    this.frameRv = frameRv;
    this.imageAdjustment = imageAdjustment;
    this.imageFlipBtn = imageFlipBtn;
    this.imageFromUser = imageFromUser;
    this.nextScreenBtn = nextScreenBtn;
    this.retakeImage = retakeImage;
    this.saturationBar = saturationBar;
    this.saturationTxt = saturationTxt;
    this.stickerOpenBtn = stickerOpenBtn;
    this.stickerRv = stickerRv;
    this.stickerView = stickerView;
    this.textOpenBtn = textOpenBtn;
    this.topBar = topBar;
  }

  /**
   * Returns the layout's top view, the same one bind received, which is the view to place on
   * screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attach, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityApplyFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; with true it would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_apply_frames, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent the exception names the earliest,
   * for example adView rather than top_bar.
   */
  @NonNull
  public static ActivityApplyFramesBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // A labeled block replaces nested ifs. Any null lookup breaks out with id still set to the
    // failing id, and the only normal exit is the return at the end.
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

      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.brightness_bar;
      AppCompatSeekBar brightnessBar = rootView.findViewById(id);
      if (brightnessBar == null) {
        break missingId;
      }

      id = R.id.brightness_contrast_open_btn;
      ImageView brightnessContrastOpenBtn = rootView.findViewById(id);
      if (brightnessContrastOpenBtn == null) {
        break missingId;
      }

      id = R.id.brightness_txt;
      TextView brightnessTxt = rootView.findViewById(id);
      if (brightnessTxt == null) {
        break missingId;
      }

      id = R.id.change_frame_type_btn;
      Button changeFrameTypeBtn = rootView.findViewById(id);
      if (changeFrameTypeBtn == null) {
        break missingId;
      }

      id = R.id.contrast_bar;
      AppCompatSeekBar contrastBar = rootView.findViewById(id);
      if (contrastBar == null) {
        break missingId;
      }

      id = R.id.contrast_txt;
      TextView contrastTxt = rootView.findViewById(id);
      if (contrastTxt == null) {
        break missingId;
      }

      id = R.id.effect_rv;
      RecyclerView effectRv = rootView.findViewById(id);
      if (effectRv == null) {
        break missingId;
      }

      id = R.id.filter_open_btn;
      ImageView filterOpenBtn = rootView.findViewById(id);
      if (filterOpenBtn == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frame_open_btn;
      ImageView frameOpenBtn = rootView.findViewById(id);
      if (frameOpenBtn == null) {
        break missingId;
      }

      id = R.id.frame_rv;
      RecyclerView frameRv = rootView.findViewById(id);
      if (frameRv == null) {
        break missingId;
      }

      id = R.id.image_adjustment;
      RelativeLayout imageAdjustment = rootView.findViewById(id);
      if (imageAdjustment == null) {
        break missingId;
      }

      id = R.id.image_flip_btn;
      ImageView imageFlipBtn = rootView.findViewById(id);
      if (imageFlipBtn == null) {
        break missingId;
      }

      id = R.id.image_from_user;
      ImageView imageFromUser = rootView.findViewById(id);
      if (imageFromUser == null) {
        break missingId;
      }

      id = R.id.next_screen_btn;
      ImageView nextScreenBtn = rootView.findViewById(id);
      if (nextScreenBtn == null) {
        break missingId;
      }

      // Assigning the found view to this library type casts it, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      id = R.id.retake_image;
      AllAngleExpandableButton retakeImage = rootView.findViewById(id);
      if (retakeImage == null) {
        break missingId;
      }

      id = R.id.saturation_bar;
      AppCompatSeekBar saturationBar = rootView.findViewById(id);
      if (saturationBar == null) {
        break missingId;
      }

      id = R.id.saturation_txt;
      TextView saturationTxt = rootView.findViewById(id);
      if (saturationTxt == null) {
        break missingId;
      }

      id = R.id.sticker_open_btn;
      ImageView stickerOpenBtn = rootView.findViewById(id);
      if (stickerOpenBtn == null) {
        break missingId;
      }

      id = R.id.sticker_rv;
      RecyclerView stickerRv = rootView.findViewById(id);
      if (stickerRv == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.text_open_btn;
      ImageView textOpenBtn = rootView.findViewById(id);
      if (textOpenBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityApplyFramesBinding((RelativeLayout) rootView, adView, backBtn, bottomBar,
          brightnessBar, brightnessContrastOpenBtn, brightnessTxt, changeFrameTypeBtn, contrastBar,
          contrastTxt, effectRv, filterOpenBtn, frame, frameLayout, frameOpenBtn, frameRv,
          imageAdjustment, imageFlipBtn, imageFromUser, nextScreenBtn, retakeImage, saturationBar,
          saturationTxt, stickerOpenBtn, stickerRv, stickerView, textOpenBtn, topBar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps a missing view from surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
