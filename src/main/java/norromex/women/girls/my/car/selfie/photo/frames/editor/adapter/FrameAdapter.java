/*
 * Lists frame bitmaps as tappable tiles in a RecyclerView and tells a listener which index was
 * tapped. Rows come from the my_rv_img layout. Each Holder finds its image view once and makes
 * itself the row's click handler. On a tap it calls onClickFrame with the holder's current adapter
 * position.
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

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    LayoutInflater layoutInflater;
    /**
     * Used by reference; getItemCount returns its length and onBindViewHolder reads it by
     * position.
     */
    private Bitmap[] images;
    private Context context;
    public OnClickListner onClickListner;

    /**
     * Null leaves the current listener in place.
     */
    public void setClick(OnClickListner onClickListner) {
        if (onClickListner != null) {
            this.onClickListner = onClickListner;
        }
    }

    public FrameAdapter(Context context, Bitmap[] images) {
        this.context = context;
        this.images = images;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public FrameAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies its layout params.
        View view = layoutInflater.inflate(R.layout.my_rv_img, parent, false);
        return new FrameAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameAdapter.Holder holder, int position) {
        // Rebinding a recycled holder overwrites the bitmap it showed before, e.g. position 2 now
        // shows images[2].
        holder.imageView.setImageBitmap(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public interface OnClickListner {
        void onClickFrame(int pos);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.my_rv_img_show);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The index sent is the holder's position at the moment of the tap, matching the
            // bitmap it currently shows.
            onClickListner.onClickFrame(getAdapterPosition());
        }
    }
}
