/*
 * Builds a vertical list of rule rows from two configuration strings, one of comma-separated
 * display texts and one of regex cases separated by "://:", pairing them by position. The
 * three-argument constructor picks the rule kind, reads both strings in getRulesConfig and adds
 * one row per pair through parseConfig and addRule, keyed by regex. As a TextWatcher it runs
 * displayRules on every edit as typing; a call with fromTextChange false shows mismatches as
 * errors and can hide the view. For passwords an extra first row flags a password that contains
 * the username set through setUsernameForPasswordRules.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.utility.Utility;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

/**
 * View that displays input rules read from the configuration and marks each one as
 * satisfied, unsatisfied or in error while it watches text changes.
 */
public class ADSRulesIndicatorView extends ADSLinearLayout implements TextWatcher {
    private static final String TAG = "ADSRulesIndicatorView";
    /**
     * Maps each regex case to its row; LinkedHashMap keeps insertion order, so displayRules visits
     * rows in the order they were added.
     */
    protected Map<String, WeakReference<ADSRulesIndicatorItem>> ruleItemMap;
    private AttributeSet attributeSet;
    /**
     * Username the password must not contain; while it is empty the username check always passes.
     */
    private String usernameForPasswordRule = "";
    /**
     * Text of the username row, read only for PASSWORD_TYPE_4; null or empty means parseConfig
     * adds no such row.
     */
    private String usernameRuleContent;
    /**
     * Kept outside ruleItemMap, so the regex loop in displayRules never updates it;
     * validateUsernameRule creates it if it is null.
     */
    protected ADSRulesIndicatorItem usernameRuleItem;
    /**
     * When true, mismatches show as errors even during typing evaluations.
     */
    private boolean lastStateHadError;
    /**
     * True when the last displayRules call saw non-empty text that failed a regex or the username
     * check.
     */
    private boolean hasErrors;
    private int currentRules;

    /**
     * Only passes through to the parent; the rule map, rule kind and rows are set up by the
     * three-argument constructor.
     */
    public ADSRulesIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Order matters: the map must exist before getRulesConfig adds rows, and attributeSet is kept
     * so every row is built with the same attributes.
     */
    public ADSRulesIndicatorView(Context context, AttributeSet attributeSet, @Rules int currentRule) {
        super(context, attributeSet);
        this.attributeSet = attributeSet;
        this.currentRules = currentRule;
        ruleItemMap = new LinkedHashMap<>();
        configureLayout();
        getRulesConfig();
    }

    protected void configureLayout() {
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Starts hidden; validateUsernameRule can make it visible, and a non-typing displayRules
        // call that passes hides it again.
        setVisibility(GONE);
    }

    /**
     * Reads the display and regex strings for the current rule kind through configMapper, passing
     * a built-in string with each key; the password kind also reads the username row text. Any
     * other rule value leaves both strings empty, so no rows are created.
     */
    protected void getRulesConfig(){
        String rawText =  "";
        String rawRegexText = "";
        switch(currentRules){
            case Rules.USERNAME:
                rawText = configMapper.get("usernameRulesIndicator").toString("7 to 15 characters, No special characters or spaces, Contains a letter");
                rawRegexText =  configMapper.get("rulesIndicatorRegexForUsername").toString("(.{7,15})://:(?!.*[\\x20-\\x2F\\x3A-\\x40\\x5B-\\x60\\x7B-\\x7E]).{1,}://:(?=.*[a-zA-Z]).{1,}");
                break;
            case Rules.PASSWORD_TYPE_4:
                rawText = configMapper.get("passwordRulesIndicator").toString("At least eight characters, Contains at least one number, Contains a capital and lowercase letter");
                rawRegexText = configMapper.get("rulesIndicatorRegexForPasswordType4").toString("(.{8,})://:(?=.*([0-9])).{1,}://:((?=.*[a-z])(?=.*[A-Z])).{2,}");
                usernameRuleContent = configMapper.get("passwordRulesIndicatorForUsernameRule").toString("Password must not contain username");
                break;
        }
        if(!Utility.isNullOrEmpty(rawText) && !Utility.isNullOrEmpty(rawRegexText)) {
            parseConfig(rawText, rawRegexText);
        }
    }

    protected void parseConfig(String rawText, String rawRegexText) {

        String[] rulesSplit = rawText.split(",");
        String[] regexTextSplit = rawRegexText.split("://:");
        // Only as many rules as the shorter of the two lists are added
        String[] shortestArray, knownArray;
        if (rulesSplit.length <= regexTextSplit.length) {
            shortestArray = rulesSplit;
            knownArray = regexTextSplit;
        } else {
            shortestArray = regexTextSplit;
            knownArray = rulesSplit;
        }

        // Added before the regex rows and at child index 0, so the username row sits above every
        // regex row.
        if (currentRules == Rules.PASSWORD_TYPE_4 && !Utility.isNullOrEmpty(usernameRuleContent)) {
            addUserRule();
        }

        for(int i = 0; i < shortestArray.length; i++){
            // Trimming strips the space after each comma, so " Contains a letter" becomes the row
            // text "Contains a letter"; regex cases are trimmed the same way.
            shortestArray[i] = shortestArray[i].trim();
            knownArray[i] = knownArray[i].trim();

            // Reference comparison tells which array holds the regexes, so addRule always receives
            // the regex first and the display text second.
            if (shortestArray == regexTextSplit) {
                addRule(shortestArray[i], knownArray[i]);
            } else {
                addRule(knownArray[i], shortestArray[i]);
            }
        }
    }

    /**
     * Creates a row in the unsatisfied state and adds it to this layout, at the given child index
     * or appended when index is null; the layout holds the row, while the weak reference is what
     * ruleItemMap stores.
     */
    protected WeakReference<ADSRulesIndicatorItem> addNewRuleItem(String display, Integer index) {
        ADSRulesIndicatorItem indicatorItem = new ADSRulesIndicatorItem(getContext(), attributeSet);
        indicatorItem.setItemText(display);
        indicatorItem.setCheckUnSatisfied();
        if (index != null) {
            addView(indicatorItem, index);
        } else {
            addView(indicatorItem);
        }
        return new WeakReference<>(indicatorItem);
    }

    protected void addRule(String regexCase, String displayKey) {
        // A regex case already in the map keeps its first display text, and no row is created for
        // the duplicate.
        if(!ruleItemMap.containsKey(regexCase)) {
            ruleItemMap.put(regexCase, addNewRuleItem(displayKey, null));
        }
    }


    /**
     * validUsernameRule starts as the username check result (true for usernames or when no
     * username row exists) and then doubles as an all-rules-passed flag that any regex mismatch
     * clears. Example: typing "abc" against a length rule shows it as unsatisfied; the same text
     * with fromTextChange false marks it as an error and sets hasErrors.
     */
    public void displayRules(String text, boolean fromTextChange) {
        boolean validUsernameRule = currentRules == Rules.PASSWORD_TYPE_4 && usernameRuleItem != null
                ? validateUsernameRule(text)
                : true;

        int index = 0;
        Iterator<String> iterator = ruleItemMap.keySet().iterator();
        while (iterator.hasNext()) {
            String regexCase = iterator.next();
            ADSRulesIndicatorItem indicatorItem = ruleItemMap.get(regexCase).get();
            try {
                // Empty or null text resets each row to unsatisfied and never counts as failing.
                if (Utility.isNullOrEmpty(text)) {
                    indicatorItem.setCheckUnSatisfied(index);
                } else {
                    // String.matches needs the whole text to match and compiles the case here,
                    // which is where bad syntax throws.
                    if (text.matches(regexCase)) {
                        indicatorItem.setCheckSatisfied(index);
                    } else {
                        validUsernameRule = false;
                        if (!fromTextChange || lastStateHadError) {
                            indicatorItem.setValidationError(index);
                        } else {
                            indicatorItem.setCheckUnSatisfied(index);
                        }
                    }
                }
            } catch (PatternSyntaxException exception) {
                // A case with bad syntax is dropped for good: its row leaves the layout, and
                // iterator.remove deletes the entry without breaking the iteration.
                Log.e(TAG, "Invalid regex syntax found: " + regexCase + " removing from RulesIndicatorView.");
                removeView(ruleItemMap.get(regexCase).get());
                iterator.remove();
            } finally {
                // index counts every map entry visited, including one removed in this pass.
                index++;
            }
        }
        // Only a non-typing call hides the view, when everything passed or the text is empty.
        if ((validUsernameRule || Utility.isNullOrEmpty(text)) && !fromTextChange) {
            setVisibility(GONE);
        }

        // On a non-typing call with text, lastStateHadError takes hasErrors as left by the
        // previous call, before the next line overwrites it; empty text clears it and typing calls
        // leave it unchanged.
        if (Utility.isNullOrEmpty(text)) {
            lastStateHadError = false;
        } else if (!fromTextChange) {
            lastStateHadError = this.hasErrors;
        }

        this.hasErrors = Utility.isNullOrEmpty(text) || validUsernameRule ? false : true;

    }

    public boolean hasErrors() {
        return this.hasErrors;
    }

    protected void addUserRule() {
        usernameRuleItem = addNewRuleItem(usernameRuleContent, 0).get();
    }

    /**
     * Compares case-insensitively: with username "Sam", the password "mysam123" shows the row as
     * an error, makes this view visible and returns false. An empty username or no match hides the
     * row and returns true.
     */
    protected boolean validateUsernameRule(String text) {
        if (usernameRuleItem == null) {
            addUserRule();
        }
        if (!Utility.isNullOrEmpty(usernameForPasswordRule) && text.toLowerCase().contains(usernameForPasswordRule.toLowerCase())) {
            usernameRuleItem.setVisibility(VISIBLE);
            usernameRuleItem.setValidationError();
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            return false;
        } else {
            usernameRuleItem.setVisibility(GONE);
            return true;
        }
    }

    /**
     * Re-checks the given password at once, so the username row updates without waiting for an
     * edit.
     */
    public void setUsernameForPasswordRules(String usernameRule, String passwordText) {
        usernameForPasswordRule = usernameRule;
        validateUsernameRule(passwordText);
    }

    /**
     * Source-only int constants for the currentRule argument.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Rules {
        int USERNAME = 0, PASSWORD_TYPE_4 = 1;
    }

    /**
     * Each edit is evaluated as typing; beforeTextChanged and afterTextChanged do nothing.
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        displayRules(text.toString(), true);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Setting true makes mismatches show as errors during the following typing evaluations.
     */
    public void setLastStateHadError(boolean lastState) {
        this.lastStateHadError = lastState;
    }
}
