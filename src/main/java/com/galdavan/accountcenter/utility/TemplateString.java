/*
 * Fills placeholders in a text template through chained calls that start at with() and end at
 * done(). Each replace call rewrites the one held string and returns the same instance, so the
 * order of calls is the order of substitution. A placeholder is a key wrapped in {{ }} or [[ ]]
 * with optional whitespace. replaceWithOptionalString handles {{ }} clauses that mix a key with
 * bracketed optional text, keeping the clause only when a non-blank value is given. The key is
 * placed into each pattern as-is, so it is read as regex syntax.
 */
package com.galdavan.accountcenter.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateString 
{
    private String template;
    /**
     * Matches a '[' followed by characters that are not '[' and then a ']'; used inside a single
     * clause to find optional parts such as "[, ]".
     */
    private String optionalsRegEx = "\\[[^\\[]+\\]";
    private TemplateString(String template) 
    {
        this.template = template;
    }

    public static TemplateString with(String template) 
    {
        return new TemplateString(template);
    }

    public TemplateString replace(String key, String value) 
    {
        // With key "name" and a null value, the template keeps a visible marker "<<name>>" instead
        // of the placeholder.
        String fallback = String.format("<<%s>>", key);
        return replace(key, value, fallback);
    }

    public TemplateString replace(String key, String value, String fallback) 
    {
        String regex = createRegexThatMatchesKey(key);
        String sanitizedValue = makeValueSafe(value, fallback);
        template = template.replaceAll(regex, sanitizedValue);
        return this;
    }

    public String done() 
    {
        return template;
    }

    private String createRegexThatMatchesKey(String key) 
    {
        // Open and close groups are independent, so for key "name" this matches "{{name}}", "[[
        // name ]]" and also "{{name]]".
        return String.format("(\\{\\{|\\[\\[)\\s*%s\\s*(\\}\\}|\\]\\])", key);
    }


    private String makeValueSafe(String value, String fallback) 
    {
        // quoteReplacement escapes '$' and '\' so replaceAll inserts the value literally rather
        // than reading group references.
        return value != null ? Matcher.quoteReplacement(value) : fallback;
    }
    
    /**
     * A null or blank value deletes every matching clause. Otherwise each clause gets the value,
     * its optional brackets unwrapped and its braces dropped. For example, "Hi{{[, ]name}}" with
     * key "name" and value "Ann" becomes "Hi, Ann", and with a null value it becomes "Hi".
     */
    public TemplateString replaceWithOptionalString(String key, String value) 
    {
        String regex = createRegexThatMatchesKeyWithOptional(key);
        if(value == null || value.trim().equals("")) 
        {
            template = template.replaceAll(regex, "");
        }
        else
        {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(template);
            while(matcher.find())
            {
                String originalColaneClause = matcher.group();
                // String.replace swaps every literal occurrence of the key in the clause,
                // including any inside the optional text.
                String modifiedColaneClause = originalColaneClause.replace(key, value);
                Pattern optionalBracketsPattern = Pattern.compile(optionalsRegEx);
                Matcher optionalBracketsMatcher = optionalBracketsPattern.matcher(modifiedColaneClause);
                while(optionalBracketsMatcher.find())
                {
                    String optionalString = optionalBracketsMatcher.group();
                    modifiedColaneClause = modifiedColaneClause.replace(optionalString, 
                    								optionalString.substring(1, optionalString.length() - 1));		
                    // The clause text has changed, so the matcher is rebuilt and searching starts
                    // again from its beginning.
                    optionalBracketsMatcher = optionalBracketsPattern.matcher(modifiedColaneClause);
                }
                // Strips the leading "{{" and trailing "}}" that the clause regex guarantees.
                modifiedColaneClause = modifiedColaneClause.substring(2, modifiedColaneClause.length() - 2);
                // Only this clause (and any identical copy) is replaced with its text, and the matcher is
                // restarted on the new template; the loop ends once no clause is left.
                template = template.replace(originalColaneClause, modifiedColaneClause);
                pattern = Pattern.compile(regex);
                matcher = pattern.matcher(template);
            }
        }
        return this;
    }
    
    /**
     * Alternates trimming whitespace with removing one leading character until neither applies;
     * trailing whitespace is also trimmed. With ',' the string ", , Ann" loses "," then " ", then
     * "," then " ", leaving "Ann".
     */
    public TemplateString removeLeadingSpacesAndCaracters(char character)
    {
    	template = template.trim();
    	while(true)
    	{
            if (template.length() == 0)
            {
            	break;
            }
            char[] charArray = template.toCharArray();
            char currentChar = charArray[0];
            if (currentChar != character)
            {
                break;
            }
            template = template.substring(1, template.length());
            template = template.trim();
        }
        return this;
    }

    private String createRegexThatMatchesKeyWithOptional(String key) 
    {
        // The key must stand as a whole word (\b on both sides) inside {{ }}; text before it
        // cannot contain '{' and text after it cannot contain '}'.
        return String.format("\\{\\{([^\\{\\{]*\\b(%s)\\b[^\\}\\}]*)\\}\\}", key);
    }
}
