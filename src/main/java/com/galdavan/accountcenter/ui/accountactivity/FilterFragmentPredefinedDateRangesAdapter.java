/*
 * Backs a single-choice list of predefined date ranges. The constructor injects configMapper and
 * plugin, builds a tinted check icon, then parses a comma-separated string of "label;type" entries
 * into DateRanges items. getView draws each item as a row colored from configuration and shows the
 * check icon when that item is checked. The checked state lives on each DateRanges, and
 * unCheckAllElements clears it on every item.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.javax.inject.Inject;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class FilterFragmentPredefinedDateRangesAdapter extends BaseAdapter {
		

	private List<DateRanges> dateRanges;
	@Inject
	ConfigMapper configMapper;
	@Inject
	ADSNACPlugin plugin;
	private Context context;
	private Drawable checkDrawable;

	public FilterFragmentPredefinedDateRangesAdapter(Context context, String dateRangeStrings) {
		// Injection and the context assignment must both come before configureIcon, which reads
		// configMapper and context.
		Injector.inject(this);
		this.context = context;
		dateRanges = new ArrayList<>();
		// For example, "Today; today,Last 7 days; Last7Days" gives two items: "Today" with TODAY
		// and "Last 7 days" with LAST_7_DAYS, after each part is trimmed.
		String[] ranges = dateRangeStrings.split(",");
		
		configureIcon();

		
		for (String string : ranges) {
			dateRanges.add(new DateRanges(string));
		}
	}
	
	@Override
	public int getCount() {
		return dateRanges.size();
	}

	@Override
	public Object getItem(int index) {
		if(index <= dateRanges.size() - 1){
			return dateRanges.get(index);
		}
		return dateRanges.get(index - 1);
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DateRanges item = (DateRanges) getItem(position);

		
		LayoutInflater layoutInflater = LayoutInflater.from(context);		
		// A new row is inflated on every call; convertView is not reused.
		View view = layoutInflater.inflate(R.layout.ads_singlechoice_dropdown, null);

		TextView text = (TextView)view.findViewById(R.id.ads_single_choice_dropdown_text_view);
		ImageView dropdown = (ImageView)view.findViewById(R.id.ads_single_choice_dropdown);				
		RelativeLayout listContainer = (RelativeLayout)view.findViewById(R.id.ads_single_choice_container);
			
		text.setText(item.getLabel());
		text.setTextColor(configMapper.get("standardTextColor").toColor());
		listContainer.setBackgroundColor(configMapper.get("bodyBackground").toColor());

		dropdown.setImageDrawable(checkDrawable);
		// All rows share the single checkDrawable; only a checked item sets it visible.
		if(item.checked){
			dropdown.setVisibility( View.VISIBLE );
		}

		view.setPadding(Utility.dpToPx(16), Utility.dpToPx(14), Utility.dpToPx(16), Utility.dpToPx(14));

		return view;
	}
	
	private void configureIcon(){
		checkDrawable = context.getResources().getDrawable(R.drawable.ads_ic_dropdown_check);
		// The icon takes the textLink color, and its alpha is set from that color's alpha channel,
		// so a translucent configured color stays translucent.
		checkDrawable.setColorFilter(configMapper.get("textLink").toColor(), PorterDuff.Mode.SRC_ATOP);
		checkDrawable.setAlpha(Color.alpha(configMapper.get("textLink").toColor()));
	}
	
    public void unCheckAllElements(){
		for (DateRanges dateRange: dateRanges) {
			dateRange.checked = false;
		}
    }

	// Helper class holding a date range label, its type and its checked state
	public static class DateRanges {

		View view;
		boolean checked = false;
		String label;
		DateRangeType dateRangeType;
				
		/**
		 * An entry without ';' has no second part, so split[1] throws
		 * ArrayIndexOutOfBoundsException. A type name that is not recognised maps to
		 * NOT_AVAILABLE.
		 */
		public DateRanges(String dataRangeString) {
			String[] split = dataRangeString.split(";");
			label = split[0].trim();
			dateRangeType = DateRangeType.findDateRangeType(split[1].trim());
		}
		
		public String getLabel(){
			return label;
		}
	}
}
