/*
 * Feeds gallery images to a ViewPager, inflating one page per position. Each page's image is
 * loaded by Picasso into a TouchImageView from the site's base address joined with the item's
 * image path. A null list counts as zero pages.
 */
package af.gov.crida.crida.adapters;

import af.gov.crida.crida.R;
import af.gov.crida.crida.infrastructure.TouchImageView;
import af.gov.crida.crida.services.entities.GalleryItem;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SlideShowPagerAdapter extends PagerAdapter {

    List<GalleryItem> galleryItems;
    Context mContext;
    LayoutInflater mLayoutInflater;

    public SlideShowPagerAdapter(Context context, List<GalleryItem> images) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        galleryItems = images;
    }

    @Override
    public int getCount() {
        if(galleryItems != null) {
            return galleryItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, which is the object instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        TouchImageView imageView = itemView.findViewById(R.id.imageViewThumbnail);
        Picasso.get().load("https://crida.gov.af/" + galleryItems.get(position).getImageUri())
                .into(imageView);
        // The page must be added to the container here, because the pager expects instantiateItem
        // to attach the view itself.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
