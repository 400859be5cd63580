/*
 * Models one device by its address, nickname and binding status. Its ordering and its equality
 * both work on the address.
 */
package com.torvavia.soundcollection.model.bean;

import java.util.Locale;

/**
 * 声音设备（耳机）。macStatus 为 1 表示已被当前用户绑定；isConnected 只在本地标记正连着的设备。
 * 两个 Device 的 MAC 地址相同（不分大小写）即视为同一设备。
 */
public class Device implements Comparable<Device> {

    private String macAddress;
    private String macNick;
    private int macStatus;
    public boolean isConnected;

    /**
     * Bound devices first, then by MAC address.
     */
    @Override
    public int compareTo(Device o) {
        if (macStatus != o.macStatus) {
            // Status 1 sorts first, and other statuses follow in numeric order, for example 1, 0,
            // 2.
            return macStatus == 1 ? -1 : (o.macStatus == 1 ? 1 : Integer.compare(macStatus, o.macStatus));
        }
        // String.valueOf turns a null address into "null", so it sorts as that text instead of
        // throwing.
        return String.valueOf(macAddress).compareToIgnoreCase(String.valueOf(o.macAddress));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Device)) return false;
        // A device with a null address equals only itself.
        return macAddress != null && macAddress.equalsIgnoreCase(((Device) o).macAddress);
    }

    @Override
    public int hashCode() {
        // Upper-casing makes addresses that differ only in letter case hash alike. isConnected and
        // macStatus play no part in the hash.
        return macAddress == null ? 0 : macAddress.toUpperCase(Locale.ROOT).hashCode();
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacNick() {
        return macNick;
    }

    public void setMacNick(String macNick) {
        this.macNick = macNick;
    }

    public int getMacStatus() {
        return macStatus;
    }

    public void setMacStatus(int macStatus) {
        this.macStatus = macStatus;
    }
}
