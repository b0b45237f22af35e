/*
 * Lets the user pick a month and year, enter total card purchases and fuel purchases, and shows an
 * estimated rebate computed from a monthly average gas price. The price comes from a JSON web
 * endpoint fetched by the inner AsyncTask. Each fetched price is cached in SharedPreferences under
 * a "month-year" key, so later calculations for that month skip the network. The same response
 * carries a minimum date that rebuilds the year spinner and trims the earliest year's month list
 * to start at that date's month. onCreateView binds the views, then onStart opens the preferences
 * file the calculate button depends on and triggers the first fetch.
 */
package com.ads.comenity.rebate.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.comenity.R;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.theme.MLAFeatureManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.ads.comenity.utility.util.MLAUIUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are views bound in onCreateView. The rest hold fetch results (averageGasPrice,
 * minDate) and the earliest selectable year and month derived from them.
 */
public class MLARebateCalculatorFragment extends MLABaseFragment
{
    /**
     * Name of the private SharedPreferences file that holds cached prices under "MM-YYYY" keys,
     * plus a comma-joined "yearList" entry.
     */
    private static final String PREFS_NAME = "MarathonCalculatorPrefsFile";
    /**
     * Two-digit month codes kept parallel to the month spinner's current entries. A spinner
     * position therefore maps directly to the month sent to the server and used in cache keys.
     */
    private ArrayList <String> monthCount;
    private TextView totalTextView;
    /**
     * Last price parsed by the task; onPostExecute reads this field rather than its own parameter.
     */
    private Double averageGasPrice;
    private ProgressBar totalProgressbar;
    private EditText purchasesAtMarathonEditText;
    private EditText totalPurchasesEditText;
    /**
     * Earliest year and its first valid month, taken from the server's minDate. Both stay null
     * until a fetch returns a valid value, and until then the year listener always shows all
     * twelve months.
     */
    private String selectStartYear, selectStartMonthForFirstYear;
    /**
     * Raw minDate string from the last parsed response, split on '-' into year and month in
     * onPostExecute.
     */
    private String minDate;
    private Spinner monthSpinner;
    private Spinner yearSpinner;
    private ArrayAdapter <String> yearListAdapter;
    private ArrayAdapter <String> monthListAdapter;
    private ScrollView mainScrollView;
    private LinearLayout calculateButton;
    /**
     * Zero-based, from Calendar.MONTH, which matches positions in the full twelve-entry month
     * list.
     */
    private Integer currentMonth;
    private Integer currentYear;
    private SharedPreferences cachedData;
    private Animation animFadeIn;
    private TextView selectErrorMessagingTextView;
    /**
     * Uses the inner task's simple name, so logs from both the fragment and the task share one
     * tag.
     */
    private final String LOG_TAG = FetchAverageGasPriceTask.class.getSimpleName();
    private String[] defaultMonthList = new String[] {
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
    };
    /**
     * Same order as defaultMonthList; index i holds the code for month i+1.
     */
    private String[] defaultMonthCount = new String[] {
            "01",
            "02",
            "03",
            "04",
            "05",
            "06",
            "07",
            "08",
            "09",
            "10",
            "11",
            "12"
    };

    public MLARebateCalculatorFragment()
    {
    }

    /**
     * Returns null when the rebate calculator feature is disabled, so callers must check the
     * result before using it.
     */
    public static MLARebateCalculatorFragment newInstance(Bundle args)
    {
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.REBATE_CALCULATOR))
        {
            MLARebateCalculatorFragment fragment = new MLARebateCalculatorFragment();

            fragment.setArguments(args);
            return fragment;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_rebate_calculator, container, false);
        calculateButton = (LinearLayout) rootView.findViewById(R.id.calculateLinearLayout);
        ArrayList <String> yearList = new ArrayList <>();
        ArrayList <String> monthList = new ArrayList(Arrays.asList(defaultMonthList));
        monthCount = new ArrayList(Arrays.asList(defaultMonthCount));
        Calendar calendar = Calendar.getInstance();
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);

        // Hide the progress dialog.
        MLAUIUtility.hideProgressDialog();

        // Update the Toolbar Title.
        MLAThemeManager.getInstance().setToolBarTitle((AppCompatActivity) getActivity(), MLADataManager.getMLABaseDataModel().
                getMLACardAppData().getContent().getRebateCalculator().getTopBarTitle());

        // Grab all ad-hoc views
        mainScrollView = (ScrollView) rootView.findViewById(R.id.mainScrollView);
        monthSpinner = (Spinner) rootView.findViewById(R.id.monthSpinner);
        purchasesAtMarathonEditText = (EditText) rootView.findViewById(R.id.purchasesAtMarathonEditText);
        totalPurchasesEditText = (EditText) rootView.findViewById(R.id.totalPurchasesEditText);
        totalTextView = (TextView) rootView.findViewById(R.id.totalRebatedEarnedTextView);
        monthSpinner = (Spinner) rootView.findViewById(R.id.monthSpinner);
        yearSpinner = (Spinner) rootView.findViewById(R.id.yearSpinner);
        totalProgressbar = (ProgressBar) rootView.findViewById(R.id.totalProgressBar);
        selectErrorMessagingTextView = (TextView) rootView.findViewById(R.id.selectErrorMessagingTextView);
        animFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        // Starts with the error text hidden and the calculate button clickable.
        hideSelectErrorMessaging();

        // Create ArrayAdapter to store & update month spinner information
        monthListAdapter = new ArrayAdapter <String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, monthList);
        monthListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthListAdapter);
        // Preselects the current month; the position equals Calendar.MONTH because the list starts
        // at January here.
        monthSpinner.setSelection(currentMonth);

        // Setup selection listener for month spinner
        monthSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView <?> arg0, View arg1, int arg2, long arg3)
                    {
                        selectErrorMessageCheck();
                    }

                    @Override
                    public void onNothingSelected(AdapterView <?> arg0)
                    {
                    }
                }
        );

        // Create ArrayAdapter to store & update year spinner information
        yearList.add(currentYear.toString());
        yearListAdapter = new ArrayAdapter <String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, yearList);
        yearListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearListAdapter);

        // Setup listener for year spinner selection
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView <?> parent, View view, int position, long id)
            {
                String selectedYear = yearSpinner.getSelectedItem().toString();
                selectErrorMessageCheck();

                // If the user selects the earliest date from our JSON response, then we should start them at their
                // valid earliest month
                if ((selectedYear != null) && (selectStartYear != null) && selectedYear.matches(selectStartYear))
                {
                    // A start month of "04" parses to 4, leaving April through December as nine
                    // entries, with monthCount "04".."12" kept in step. The selection then resets
                    // to the first of them.
                    rebuildMonthList(Integer.parseInt(selectStartMonthForFirstYear));
                    monthSpinner.setSelection(0);
                }
                else
                {
                    // Any other year restores all twelve months.
                    rebuildMonthList(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView <?> parent)
            {
            }
        });

        // Setup OnClickListener for the calculate button
        calculateButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Checks for cached data
                showProgressBar();
                // The key comes from the current selection: the third entry of a full list gives
                // "03-" followed by the selected year.
                boolean cachedDataAvailable = cachedData.contains(getYearAndMonthString(getYearAndMonthParams()));
                Log.d(LOG_TAG, "Cached Year and Month Params String: " + getYearAndMonthString(getYearAndMonthParams()));
                // An entry stored as an empty string is treated as a miss and fetched again.
                if (cachedDataAvailable && !cachedData.getString(getYearAndMonthString(getYearAndMonthParams()), "").matches(""))
                {
                    // Pull the cached gas price & grab user purchase information
                    String cachedGasPrice = cachedData.getString(getYearAndMonthString(getYearAndMonthParams()), "");
                    Log.d(LOG_TAG, "Cached Data Gas Price: " + cachedGasPrice);
                    Map <String, Double> userTotals = getUserTotals();

                    // Calculate the users rebates & hide the progress bar
                    calculateRebateEarned(userTotals, Double.parseDouble(cachedGasPrice));
                    hideProgressBar();
                }

                // Otherwise, make a new API request
                else
                {
                    Log.d(LOG_TAG, "No Cached Data");
                    // On success, onPostExecute computes the rebate, caches the price and hides
                    // the progress bar.
                    getMonthlyRebate(getYearAndMonthParams());
                }

                // Trigger a scroll of the user to the bottom of the screen in case the results are below the current
                // viewable window.
                mainScrollView.post(new Runnable()
                {
                    public void run()
                    {
                        mainScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Grab cached data, and fetch the gas price for the selected month
        cachedData = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        getMonthlyRebate(getYearAndMonthParams());
    }

    /**
     * Method to check that the user has not selected a month/year combination that lies in the future, or
     * within the first year of our dataset.  If a user selects a future date, we should display an error & not let
     * them calculate.
     */
    private void selectErrorMessageCheck()
    {
        String selectedYear = yearSpinner.getSelectedItem().toString();
        Integer selectedMonth = monthSpinner.getSelectedItemPosition();
        Log.d("SELECTED YEAR", selectedMonth.toString());
        // selectedMonth is a spinner position compared with the zero-based current month. In the
        // current year with a full list, picking position 5 while currentMonth is 3 shows the
        // future-date error and disables calculation.
        if ((currentMonth < selectedMonth) && selectedYear.matches(currentYear.toString()))
        {
            selectErrorMessagingTextView.setText(R.string.selected_date_is_in_the_future);
            selectErrorMessagingTextView.setVisibility(View.VISIBLE);
            calculateButton.setClickable(false);
        }
        else if ((selectStartYear != null) && (selectedYear.matches(selectStartYear)))
        {
            selectErrorMessagingTextView.setText(R.string.selected_date_is_before_first_date);
            selectErrorMessagingTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            hideSelectErrorMessaging();
        }
    }

    private void hideSelectErrorMessaging()
    {
        selectErrorMessagingTextView. setText("");
        selectErrorMessagingTextView.setVisibility(View.GONE);
        // Re-enables calculate, undoing the future-date branch.
        calculateButton.setClickable(true);
    }

    /**
     * Method to cache the average gas price for a month.
     * @param key month and year string the price belongs to
     * @param averageGasPrice average gas price to store
     */
    private void cacheData(String key, String averageGasPrice)
    {
        SharedPreferences.Editor editor = cachedData.edit();
        editor.putString(key, averageGasPrice);
        // apply writes to disk asynchronously, but the in-memory preferences already hold the
        // value, so a later contains check sees it.
        editor.apply();
    }

    /**
     * Calculating the user's rebate earned.  This calculation is based on the users gas price, total purchases,
     * and total gas purchases for the month selected.  Data gathering is handled by other methods, and the result
     * should be set to the TextView mentioned within this method.
     * @param userTotals Map of user defined & gathered information (total purchases & purchases at Marathon)
     * @param averageGasPrice Small decimal number (dollar value) that represents the price per gallon for gas at Marathon
     */
    void calculateRebateEarned(Map <String, Double> userTotals, Double averageGasPrice)
    {
        String earnedRebate;
        Double rebatePercentage = 0.00;
        Double totalPurchases = userTotals.get("totalPurchases");
        Double gasPurchases = userTotals.get("marathonPurchases");
        Double costPerGallon = averageGasPrice;

        // Rate tiers by total purchases: above 999 gives 0.25, above 499 gives 0.15, and anything
        // else gives 0.05.
        if (totalPurchases > 999)
        {
            rebatePercentage = .25;
        }
        else if ((totalPurchases > 499) && (totalPurchases < 1000))
        {
            rebatePercentage = .15;
        }
        else
        {
            rebatePercentage = .05;
        }
        // Gallons bought times the per-gallon rate. Fuel purchases of 60 at a price of 3.00 are 20
        // gallons; with total purchases of 1200 the 0.25 rate gives "$5.00", and with 600 the 0.15
        // rate gives "$3.00".
        earnedRebate = String.format("$%.2f", ((gasPurchases / costPerGallon) * rebatePercentage));
        totalTextView.setText(earnedRebate);
        totalTextView.startAnimation(animFadeIn);
    }

    private void getMonthlyRebate(Map <String, String> params)
    {
        // The map is passed to the task, but doInBackground builds its query from the spinners
        // directly.
        new FetchAverageGasPriceTask().execute(params);
    }

    private Map <String, String> getYearAndMonthParams()
    {
        Map <String, String> params = new HashMap();
        String year;
        String month;
        year = yearSpinner.getSelectedItem().toString();
        // With no selected month this falls back to "2"; otherwise the position indexes
        // monthCount.
        month = (monthSpinner.getSelectedItem() != null) ? monthCount.get(monthSpinner.getSelectedItemPosition()) : "2";
        params.put("year", year);
        params.put("month", month);
        return params;
    }

    private String getYearAndMonthString(Map <String, String> params)
    {
        // Produces keys such as "03-" followed by the year; the same format is used for both cache
        // reads and writes.
        return params.get("month") + "-" + params.get("year");
    }

    private Map<String, Double> getUserTotals()
    {
        Map<String, Double> userTotals = new HashMap <String, Double>();
        Double marathonPurchases = 0.00;
        Double totalPurchases = 0.00;
        // A blank field counts as 0.0. Any other text goes through Double.parseDouble, which
        // throws NumberFormatException for non-numeric input.
        marathonPurchases = (purchasesAtMarathonEditText.getText().toString().matches(""))?
                marathonPurchases : (Double.parseDouble(purchasesAtMarathonEditText.getText().toString()));
        totalPurchases = (totalPurchasesEditText.getText().toString().matches(""))?
                totalPurchases : (Double.parseDouble(totalPurchasesEditText.getText().toString()));
        userTotals.put("marathonPurchases", marathonPurchases);
        userTotals.put("totalPurchases", totalPurchases);
        return userTotals;
    }

    private void hideProgressBar()
    {
        // Swapping alpha keeps both views laid out, so showing or hiding the progress bar does not
        // shift the layout.
        totalTextView.setAlpha(1.0f);
        totalProgressbar.setAlpha(0.0f);
    }

    private void showProgressBar()
    {
        totalTextView.setAlpha(0.0f);
        totalProgressbar.setAlpha(1.0f);
    }

    private void updateMonthCount(Integer startPosition)
    {
        int i;
        monthCount.clear();
        // startPosition is 1-based: 1 copies all twelve codes, and 12 copies only "12". Callers
        // pass either 1 or a month already checked to lie in 1..12.
        for (i = (startPosition - 1); i < 12; i++)
        {
            monthCount.add(defaultMonthCount[i]);
        }
    }

    private void rebuildMonthList(Integer startPosition)
    {
        Log.d("Start Month", startPosition.toString());
        // Clearing and refilling the adapter updates the spinner. updateMonthCount runs afterwards
        // so both lists end with the same length and order.
        monthListAdapter.clear();
        for (int i = (startPosition - 1); i < 12; i++)
        {
            monthListAdapter.add(defaultMonthList[i]);
        }
        updateMonthCount(startPosition);
    }

    /**
     * Uses a raw Map type. The result is the average price, or null on failure; error keeps the
     * last exception so onPostExecute can show it.
     */
    public class FetchAverageGasPriceTask extends AsyncTask<Map, Void, Double>
    {
        Exception error;

        @Override
        protected Double doInBackground(Map... params)
        {
            HttpURLConnection httpConnection = null;
            BufferedReader mybufferedReader = null;

            // Grab the selected year & month from the spinners.
            final String GAS_PRICE_BASE_URL = "http://gasprices.example/marathoncalculator/gas_prices/?";
            // Reads the spinner selection on the worker thread instead of using the passed map.
            String yearParam = yearSpinner.getSelectedItem().toString();
            String monthParam = monthCount.get(monthSpinner.getSelectedItemPosition());
            String yearKey = "year";
            String monthKey = "month";

            try
            {
                // Construct the API call URL
                Uri builtUri = Uri.parse(GAS_PRICE_BASE_URL).buildUpon()
                        .appendQueryParameter(yearKey, yearParam)
                        .appendQueryParameter(monthKey, monthParam)
                        .build();

                // Create URL object for HttpURLConnection, and store raw JSON response in String object
                URL url = new URL(builtUri.toString());
                Log.d(LOG_TAG, url.toString());
                httpConnection = (HttpURLConnection) url.openConnection();
                httpConnection.setRequestMethod("GET");
                httpConnection.connect();
                InputStream inputStream = httpConnection.getInputStream();
                StringBuilder buffer = new StringBuilder();
                // Any null return skips caching and falls through to the cached year list in
                // onPostExecute.
                if (inputStream == null)
                {
                    return null;
                }
                mybufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = mybufferedReader.readLine()) != null)
                {
                    buffer.append(line);
                    // The newlines only separate lines; JSONObject ignores the extra whitespace.
                    buffer.append("\n");
                }
                // An empty body returns null without setting error, so no toast appears.
                if (buffer.length() == 0)
                {
                    return null;
                }
                String jsonData = buffer.toString();
                try
                {
                    // Parsing also sets minDate as a side effect, which onPostExecute reads later.
                    averageGasPrice = getAverageGasPriceDataFromJson(jsonData);
                    return averageGasPrice;
                }
                catch (JSONException error)
                {
                    Log.e(LOG_TAG, error.getMessage(), error);
                    error.printStackTrace();
                    this.error = error;
                    return null;
                }
            }
            catch (IOException error)
            {
                Log.e(LOG_TAG, "Error ", error);
                this.error = error;
                return null;
            }
            finally
            {
                if (httpConnection != null)
                {
                    httpConnection.disconnect();
                }
                if (mybufferedReader != null)
                {
                    try
                    {
                        mybufferedReader.close();
                    }
                    catch (final IOException error)
                    {
                        Log.e(LOG_TAG, "Error closing stream", error);
                        this.error = error;
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(Double averageGasPrice)
        {
            // Runs on the UI thread. On success it caches the price under the current selection's
            // key before computing, so the next calculate for that month is served from the cache.
            if (averageGasPrice != null)
            {
                Map <String, Double> userTotals = getUserTotals();
                Log.d(LOG_TAG, "Data to cache: " + MLARebateCalculatorFragment.this.averageGasPrice.toString());
                cacheData(getYearAndMonthString(getYearAndMonthParams()),
                        MLARebateCalculatorFragment.this.averageGasPrice.toString());
                calculateRebateEarned(userTotals, MLARebateCalculatorFragment.this.averageGasPrice);
                hideProgressBar();
                // A minDate without a usable year and month leaves the year spinner and the start
                // fields unchanged.
                String[] startingYearAndMonth = (minDate != null) ? getStartingYearAndMonth(minDate) : null;
                if (isValidStartingYearAndMonth(startingYearAndMonth))
                {
                    yearListAdapter.clear();
                    // A minimum year two years before now yields three entries, newest first.
                    String[] yearList = updateYearSpinner(Integer.parseInt(startingYearAndMonth[0]));
                    StringBuilder cachedYears = new StringBuilder();
                    for (String yearString : yearList)
                    {
                        yearListAdapter.add(yearString);
                        // Saved as a comma-terminated list, so each year is followed by a comma.
                        cachedYears.append(yearString).append(",");
                    }
                    SharedPreferences.Editor editor = cachedData.edit();
                    editor.putString("yearList", cachedYears.toString());
                    editor.apply();
                    // Set only after the spinner is rebuilt; the year listener reads them on its
                    // next selection.
                    selectStartMonthForFirstYear = startingYearAndMonth[1];
                    selectStartYear = startingYearAndMonth[0];
                }
            }
            else
            {
                if (error != null)
                {
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
                // The local name shadows the preferences field, hence the qualified access. When
                // nothing was saved, the default is the current year alone.
                String cachedData = MLARebateCalculatorFragment.this.cachedData
                        .getString("yearList", currentYear.toString());
                // String.split drops trailing empty strings, so the trailing comma adds no blank
                // year.
                String[] yearList = cachedData.split(",");
                yearListAdapter.clear();
                for (String yearString : yearList)
                {
                    yearListAdapter.add(yearString);
                }
            }
        }

        private String[] getStartingYearAndMonth(String dateString)
        {
            // Limit -1 keeps trailing empty pieces. A value without a dash yields one element,
            // which the validator rejects.
            String split[] = dateString.split("-", -1);
            return split;
        }

        private boolean isValidStartingYearAndMonth(String[] yearAndMonth)
        {
            // Needs at least a year and a month; any extra pieces are ignored.
            if ((yearAndMonth == null) || (yearAndMonth.length < 2))
            {
                return false;
            }
            try
            {
                Calendar calendar = Calendar.getInstance();
                int year = Integer.parseInt(yearAndMonth[0]);
                int month = Integer.parseInt(yearAndMonth[1]);
                // Accepts years from Calendar's minimum through the current year, and months 1 to
                // 12. This keeps updateYearSpinner's array size positive and rebuildMonthList's
                // start index in range.
                return (year >= calendar.getActualMinimum(Calendar.YEAR)) && (year <= calendar.get(Calendar.YEAR))
                        && (month >= 1) && (month <= defaultMonthList.length);
            }
            catch (NumberFormatException error)
            {
                return false;
            }
        }

        private String[] updateYearSpinner(Integer minimumYear)
        {
            Integer currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Inclusive count: a current year C and a minimum of C-2 give 3 entries, C, C-1 and
            // C-2.
            Integer yearDifference = currentYear - minimumYear + 1;
            String updatedYearList[] = new String[yearDifference];
            int i;
            updatedYearList[0] = currentYear.toString();
            for (i = 0; i < yearDifference; i++)
            {
                updatedYearList[i] = Integer.valueOf(currentYear - i).toString();
            }
            return updatedYearList;
        }

        private Double getAverageGasPriceDataFromJson(String averageGasPriceJsonStr) throws JSONException
        {
            final String PRICE = "price";
            final String META = "meta";
            final String meta_minDate = "minDate";
            JSONObject jsonObject = new JSONObject(averageGasPriceJsonStr);
            // getJSONObject throws JSONException when "meta" is absent, which doInBackground logs
            // and turns into a null result. optString and optDouble return defaults instead, with
            // NaN for a missing price.
            JSONObject metaObject = jsonObject.getJSONObject(META);
            minDate = metaObject.optString(meta_minDate);
            return jsonObject.optDouble(PRICE);
        }
    }
}
