/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.hh.zstseller.Bean;

public class GuiGebigBean {
}
