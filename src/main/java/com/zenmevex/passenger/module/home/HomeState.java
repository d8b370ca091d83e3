/*
 * Home screen states; MainActivity skips the order check in CONFIRM and WAITING.
 */
package com.zenmevex.passenger.module.home;

/**
 * 功能：首页状态
 */
public enum HomeState {
    HOME, CONFIRM, WAITING, MESSAGE
}
