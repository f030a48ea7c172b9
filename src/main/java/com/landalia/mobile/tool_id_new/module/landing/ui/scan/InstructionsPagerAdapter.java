/*
 * Feeds a ViewPager a fixed carousel of four tool instruction pages. Each page is an image, a tool
 * type label and an instruction text, all resolved from resources when the adapter is built.
 * instantiateItem inflates and fills a page, adds it to the pager and returns the view itself as
 * the page key. isViewFromObject and destroyItem both depend on that key being the view.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landalia.mobile.myhiltitool.R;

import java.util.ArrayList;
import java.util.List;

public class InstructionsPagerAdapter extends PagerAdapter {

  private Context context;
  private List<CarouselItem> items;

  /**
   * The context must be stored before createItems runs, since every item string is read through
   * it.
   */
  InstructionsPagerAdapter(Context context) {
    this.context = context;
    items = createItems();
  }


  /**
   * The order of the adds here is the page order. The strings are resolved once, so the text does
   * not change for the adapter's lifetime.
   */
  private List<CarouselItem> createItems(){
    List<CarouselItem> carouselItemList = new ArrayList<>();
    carouselItemList.add(
        new CarouselItem(R.drawable.img_dx5_home, context.getString(R.string.dx5), context.getString(R.string.dx5_ble_instruction)));
    carouselItemList.add(new CarouselItem(R.drawable.img_bx3_home, context.getString(R.string.bx3), context.getString(R.string.bx3_ble_instruction)));
    carouselItemList.add(new CarouselItem(R.drawable.img_dx9_home, context.getString(R.string.dx9), context.getString(R.string.dx9_ble_instruction)));

    carouselItemList.add(new CarouselItem(R.drawable.img_dd150_home, context.getString(R.string.dd150),
        context.getString(R.string.dd150_bluetooth_instructions)));
    return carouselItemList;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Works only because instantiateItem returns the page view itself as the key.
    return (view == object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with no parent, so the root element's layout params from the container are not
    // applied; the view is attached afterwards with addView.
    View view = layoutInflater.inflate(R.layout.adapter_ble_instructions, null);
    CarouselItem carouselItem = items.get(position);

    ImageView image = (ImageView) view.findViewById(R.id.image_nfc_instruction);
    image.setImageResource(carouselItem.getImageResId());

    TextView type = (TextView) view.findViewById(R.id.text_tool_type);
    type.setText(carouselItem.getToolType());

    TextView instruction = (TextView) view.findViewById(R.id.text_instruction);
    instruction.setText(carouselItem.getInstruction());
    ((ViewPager) container).addView(view, 0);
    // The returned view becomes the key passed back to isViewFromObject and destroyItem.
    return view;
  }

  /**
   * Removes the page view that instantiateItem added; the cast relies on the key being that view.
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    ((ViewPager) container).removeView((View) object);
  }

}
