/*
 * Holds one title string, which is null until setTittle is called.
 */
package com.dornevo.bodycam.model;

public class SettingMenuModel {

    private String tittle;

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }
}
