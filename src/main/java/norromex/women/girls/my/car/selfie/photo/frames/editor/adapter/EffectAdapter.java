/*
 * Shows an array of bitmaps as image tiles in a RecyclerView and reports which tile was tapped.
 * Each row is inflated from my_rv_img. Its Holder keeps the row's image view and handles clicks on
 * the whole row. A tap forwards the holder's current adapter position to the listener given to
 * setClick.
 */
package norromex.women.girls.my.car.selfie.photo.frames.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norromex.women.girls.my.car.selfie.photo.frames.editor.R;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.Holder> {
    LayoutInflater layoutInflater;
    /**
     * Held as passed in, not copied; its length is the item count and index N fills row N.
     */
    private Bitmap[] images;
    private Context context;

    public OnClickListner onClickListner;

    /**
     * A null argument is ignored, so a listener once set can be replaced but not cleared.
     */
    public void setClick(OnClickListner onClickListner) {
        if (onClickListner != null) {
            this.onClickListner = onClickListner;
        }
    }

    public EffectAdapter(Context context, Bitmap[] images) {
        this.context = context;
        this.images = images;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public EffectAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which attaches the row itself.
        View view = layoutInflater.inflate(R.layout.my_rv_img, parent, false);
        return new EffectAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EffectAdapter.Holder holder, int position) {
        // Holders are reused for other rows, so the bitmap is set again on every bind.
        holder.imageView.setImageBitmap(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public interface OnClickListner {
        void onClickEffect(int pos);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.my_rv_img_show);
            // The holder is the click handler for the entire row view, not only the image.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the index the holder shows now, which changes as holders
            // are recycled.
            onClickListner.onClickEffect(getAdapterPosition());
        }
    }

}
