/*
 * Gives a typed reference to the one image view that my_rv_img places under its LinearLayout root.
 * Either inflate overload builds the layout and passes the root to bind. bind checks for
 * my_rv_img_show before calling the private constructor.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norromex.women.girls.my.car.selfie.photo.frames.editor.R;

public final class MyRvImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myRvImgShow;

  private MyRvImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView myRvImgShow) {
    this.rootView = rootView;
    this.myRvImgShow = myRvImgShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRvImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRvImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_rv_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRvImgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A single lookup, so a break here always reports my_rv_img_show.
    missingId: {
      id = R.id.my_rv_img_show;
      ImageView myRvImgShow = rootView.findViewById(id);
      if (myRvImgShow == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new MyRvImgBinding((LinearLayout) rootView, myRvImgShow);
    }
    // The failed id is turned into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
