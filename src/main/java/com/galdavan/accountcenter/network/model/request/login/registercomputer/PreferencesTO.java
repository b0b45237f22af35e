/*
 * Holds the register-computer choice as the string the request body carries.
 */
package com.galdavan.accountcenter.network.model.request.login.registercomputer;

import com.galdavan.accountcenter.network.model.request.common.RegisterComputerOption;

public class PreferencesTO
{
    private String registerComputerOption;

    public PreferencesTO(RegisterComputerOption registerComputerOption)
    {
        // Only YES gives "yes"; NO, any other value and null all give "no", because null never
        // equals YES.
        if(registerComputerOption == RegisterComputerOption.YES)
        {
            this.registerComputerOption = "yes";
        }
        else
        {
            this.registerComputerOption = "no";
        }
    }

    public String getRegisterComputerOption()
    {
        return registerComputerOption;
    }

    public void setRegisterComputerOption(String registerComputerOption)
    {
        this.registerComputerOption = registerComputerOption;
    }
}
