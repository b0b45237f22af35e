/*
 * Shows a two-state settings preference whose title and on/off summaries are config-driven text
 * coloured by config-driven colours, and whose enabled state follows a UserSetting. Every
 * constructor goes through setUpPreference, which injects dependencies, stores the setting and
 * sets the initial summary.
 */
package com.galdavan.accountcenter.ui.settings;

import ads.javax.inject.Inject;

import android.content.Context;
import android.support.v7.preference.TwoStatePreference;
import android.util.AttributeSet;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.settings.UserSetting;
import com.galdavan.accountcenter.utility.StringUtility;

public class BooleanPreference extends TwoStatePreference
{
   UserSetting userSetting;

   @Inject
   ADSNACPlugin plugin;

   @Inject
   ConfigMapper configMapper;

   public BooleanPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, UserSetting setting)
   {
      super(context, attrs, defStyleAttr, defStyleRes);

      setUpPreference(setting);
   }

   public BooleanPreference(Context context, AttributeSet attrs, int defStyleAttr, UserSetting setting)
   {
      super(context, attrs, defStyleAttr);

      setUpPreference(setting);
   }

   public BooleanPreference(Context context, AttributeSet attrs, UserSetting setting)
   {
      super(context, attrs);

      setUpPreference(setting);
   }

   public BooleanPreference(Context context, UserSetting setting)
   {
      super(context);

      setUpPreference(setting);
   }

   private void setUpPreference(UserSetting userSetting)
   {
      // Injection has to come first, because getSummaryOn and getSummaryOff below read
      // configMapper.
      Injector.inject(this);
      this.userSetting = userSetting;
      // The summary follows the current checked state; for example, a checked preference gets the
      // text under "settingsEnableLabel" coloured by the value under "settingsEnableLabelColor".
      setSummary(this.isChecked() ? getSummaryOn() : getSummaryOff());
   }

   @Override
   public CharSequence getTitle()
   {
      // The preference key itself is used as the config key for the title text.
      return getColorText(this.getKey(), "bodyColor");
   }

   @Override
   public CharSequence getSummaryOn()
   {
      return getColorText("settingsEnableLabel", "settingsEnableLabelColor");
   }

   @Override
   public CharSequence getSummaryOff()
   {
      return getColorText("settingsDisableLabel", "settingsDisableLabelColor");
   }

   /**
    * The text and the colour both come from configMapper values converted with toString, and
    * StringUtility.setTextColorForString combines them.
    */
   private CharSequence getColorText(final String key, final String colorKey)
   {
      return StringUtility.setTextColorForString(getContentText(key), configMapper.get(colorKey).toString());
   }

   private String getContentText(String key)
   {
      return configMapper.get(key).toString();
   }

   @Override
   public boolean isEnabled()
   {
      // The enabled state comes from the UserSetting alone, so this override ignores the
      // superclass state.
      return userSetting.isEnabled();
   }

   public UserSetting getUserSetting()
   {
      return userSetting;
   }
}
