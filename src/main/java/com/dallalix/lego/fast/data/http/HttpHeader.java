/*
 * Holds two header strings: a complete name-value line and a name prefix.
 */
package com.dallalix.lego.fast.data.http;

public interface HttpHeader {
    public  String HEADER_LOG_Off = "X-LegoLog: off";

    public final String DOMAIN_NAME_HEADER="Lego-Domain: ";
}
