/*
 * Public-field holder for one list entry, with no behaviour of its own.
 */
package com.quavonex.edu.questionbank.random;

public class ListviewObj {
    public String content;
    public int teachingMaterialId;
    public int isDefault;
    public int position;
}
