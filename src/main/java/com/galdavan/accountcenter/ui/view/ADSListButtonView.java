package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Map;

/**
 * List button with a label and an icon
 */
public class ADSListButtonView extends ADSRelativeLayoutBase {
	
	//region Class Fields
	//////////////////////////////////////////////////////////////////////////////////////////////////
	private Context context;

    private String enabledTextColor;
    private String disabledTextColor;
    private String defaultText;
    private String newLabel;
	
	// Views
	private TextView label;
	private RelativeLayout container;
	private ImageView icon;
	//endregion

	//region Constructors
	//////////////////////////////////////////////////////////////////////////////////////////////////
    public ADSListButtonView(Context context, AttributeSet attr) {
        super(context, attr);
        initializeListButtonView(context);
    }

    public ADSListButtonView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initializeListButtonView(context);
    }


    //endregion

	//region Methods
	//////////////////////////////////////////////////////////////////////////////////////////////////
    private void initializeListButtonView(Context context){
        // The context is stored before initializeView, which uses it to get the inflater.
        this.context = context;
        // The parent constructor already injects outside edit mode; this call runs again and also
        // in edit mode.
        Injector.inject(this);
        initializeView();

    }

	/**
	 * Initializes the view
	 */
	private void initializeView() {
		setClickable(true);
		LayoutInflater inflater =  (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the layout's children to this view, so the
		// findViewById calls below find them.
		inflater.inflate(R.layout.ads_view_listbutton, this);

		label = (TextView) findViewById(R.id.adsnac_listbutton_tv_label);
		// Child views are made non-clickable so touches reach this view, which is the clickable
		// one.
		label.setClickable(false);

		container = (RelativeLayout) findViewById(R.id.adsnac_listbutton_rl_container);
		container.setClickable(false);

		icon = (ImageView) findViewById(R.id.adsnac_listbutton_iv_icon);
		icon.setClickable(false);

        // Runs in the constructor before any configuration is set, so enabledTextColor is still
        // null here; the real colour is applied in setConfiguration.
        label.setTextColor(Utility.parseColor(enabledTextColor));
	}
	
	/**
	 * Getters: label
	 */
	public String getLabel(){
		return label.getText().toString();
	}
	
	/**
	 * Setters: label
	 */
	public void setLabel(String text){
		label.setText(text);
	}
	
	/**
	 * Sets this button as the last entry in the list
	 */
	public void setLast(){		
		container.setBackgroundResource(R.drawable.ads_listbutton_last_background);
	}
	
	/**
	 * Sets this button in a disabled state
	 */
	public void setDisabled(){
		icon.setVisibility(View.GONE);
	}
	
	/**
	 * Sets this button in an enabled state
	 */
	public void setEnabled(){
		icon.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Checks if the cell is enabled
	 * @return true if enabled, false if disabled
	 */
	public boolean checkEnabled(){
		// The enabled state is read from the icon's visibility; setDisabled and setEnabled only
		// toggle that icon.
		return icon.getVisibility()!=View.GONE;
	}
	
	/**
	 * Overwrites the default label
	 * @param newLabel the label to show instead of the default text
	 */
	public void overwriteDefaultLabel(String newLabel){
		// Stored so later configuration updates keep this label instead of reverting to the
		// default text.
		this.newLabel = newLabel;
		setLabel(this.newLabel);
	}

    private void setDefaultLabelText(){
        // With no text content key configured, the current label is left unchanged.
        if(defaultText!=null){
            setLabel(defaultText);
        }
    }

    private void setLabelColors(){
        if(!checkEnabled()){
            // Colours are only reapplied on configuration, so calling setDisabled or setEnabled
            // does not recolour the label until the next update.
            label.setTextColor(Utility.parseColor(disabledTextColor));
        }else{
            label.setTextColor(Utility.parseColor(enabledTextColor));
        }
    }

    //endregion

    //region Overridden Methods
    //////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Retrieves configuration for this view
     *
     * @return viewConfiguration
     */
    @Override
    public ViewConfiguration getViewConfiguration(AttributeSet attr) {
        return  ViewConfiguration.Builder.createViewConfiguration(attr, R.styleable.ADSListButtonView)
                .withAttributeKeyAndDefault(R.styleable.ADSListButtonView_textColorStyleKey, "formLabelFieldTextColor")
                .withAttributeKeyAndDefault(R.styleable.ADSListButtonView_textColorDisabledStyleKey, "primaryActionDisabledBackground")
                .withAttributeKey(R.styleable.ADSListButtonView_textContentKey)
                .build();
    }

    /**
     * Sets configuration for this view
     * Use attribute keys defined in ADSListButtonView and defined above any additional keys
     * to retrieve the appropriate configuration values
     *
     * @param configuration a map of retrieved configuration data
     */
    @Override
    public void setConfiguration(Map<Integer, String> configuration) {
        enabledTextColor = configuration.get(R.styleable.ADSListButtonView_textColorStyleKey);
        disabledTextColor = configuration.get(R.styleable.ADSListButtonView_textColorDisabledStyleKey);
        defaultText = configuration.get(R.styleable.ADSListButtonView_textContentKey);

        setLabelColors();
        // An overwritten label wins over the configured default text on every update.
        if(newLabel==null) {
            setDefaultLabelText();
        }
    }
    //endregion

}
