/*
 * Static checks on character sequences, each returning false for null or empty input: whether the
 * text is a run of consecutive digits, a single repeated character, or exactly one entry of a
 * comma-separated list.
 */
package com.galdavan.accountcenter.utility;

import java.util.Arrays;
import java.util.List;

public class ValidationUtility 
{
    /**
     * Containment in this run, or in its reverse, defines "consecutive"; the trailing 0 lets runs
     * wrap, so "890" and "0987" both count.
     */
    private static final String CONSECUTIVE_DIGITS_INCREASE = "01234567890";

    /**
     * Determine if a string consists only of consecutive digits, ascending or descending.
     */
    public static boolean containsOnlyConsecutiveDigits(CharSequence text) 
    {
        if (Utility.isNullOrEmpty(text)) 
    	{
            return false;
        } 
    	else 
    	{
            // contains is a substring test, so "3456" matches here, "6543" matches the reversed
            // run, and any single digit counts as consecutive.
            boolean isIncreasing = CONSECUTIVE_DIGITS_INCREASE.contains(text);
            boolean isDecreasing = new StringBuilder(CONSECUTIVE_DIGITS_INCREASE).reverse().toString().contains(text);

            return isIncreasing || isDecreasing;
        }

    }

    /**
     * Determine if a string consists of a single repeated character.
     */
    public static boolean containsOnlyRepeatedCharacter(CharSequence text) 
    {
        if (Utility.isNullOrEmpty(text)) 
    	{
        	return false;
    	} 
    	else 
    	{
            // Each later character is compared with the first; "aaaa" and a single character
            // return true, while "aab" fails at position 2.
            char character = text.charAt(0);

            for (int position = 1; position < text.length(); position++) 
    		{
            	if (character != text.charAt(position)) 
    			{
            		return false;
            	}
            }
        }

        return true;
    }
    
    /**
     * Determine if a string equals one of the comma-separated special numbers.
     */
    public static boolean containsOnlySpecialNumbers(CharSequence phoneNumber, String specialNumbers) 
    {
    	if(Utility.isNullOrBlank(phoneNumber) || Utility.isNullOrBlank(specialNumbers))
    	{
    		return false;
    	}
    	// Whitespace is removed from the list and the number is trimmed before an exact match.
    	// With "911, 411", the input " 411 " matches, but "4110" does not.
    	String[] specialNumbersArray = specialNumbers.replaceAll("\\s+","").split(",");
    	List<String> specialNumbersList = Arrays.asList(specialNumbersArray);  
    	return specialNumbersList.contains(phoneNumber.toString().trim());
    }
}
