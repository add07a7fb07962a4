// Stand-in for AndroidPicker's County: a county or district.
package com.utils.picker.entity;

public class County extends Area {
}
