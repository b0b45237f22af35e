package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.view.TappableAnimationView;

/**
 * One action tile of the tiled secure home: an icon over a label; a tap runs the tile's command.
 */
public class ActionTileView extends TappableAnimationView {

    private ImageView icon;
    private TextView label;
    private TileClickCommand command;

    public ActionTileView(Context context) {
        super(context);
        initializeView(context);
    }

    public ActionTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    private void initializeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ads_view_action_tile, this);
        icon = (ImageView) findViewById(R.id.adsnac_action_tile_iv_icon);
        label = (TextView) findViewById(R.id.adsnac_action_tile_tv_label);
        label.setTextColor(configMapper.get("bodyColor").toColor());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (command != null) {
                    mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Home:" + label.getText());
                    command.execute(plugin, bus, configMapper);
                }
            }
        });
    }

    public void setTile(String text, int iconResource, TileClickCommand command) {
        label.setText(text);
        icon.setImageResource(iconResource);
        this.command = command;
    }

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.adsnac_action_tile_container);
    }

    @Override
    protected boolean shouldAnimateTapState() {
        return true;
    }
}
