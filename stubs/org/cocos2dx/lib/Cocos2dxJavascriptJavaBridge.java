/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge: there is no JS VM here, so the
 * JS string that would reach the game is printed.
 */
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        System.out.println("JS " + value);
        System.out.flush();
        return 0;
    }
}
