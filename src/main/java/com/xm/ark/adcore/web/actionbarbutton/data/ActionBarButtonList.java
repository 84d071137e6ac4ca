package com.xm.ark.adcore.web.actionbarbutton.data;

import java.util.List;

/**
 * The buttons a web page puts in its title bar (read from the page's JSON): each has a text or
 * an icon, and the script it runs when tapped.
 */
public class ActionBarButtonList {

    private List<Button> buttons;

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public static class Button {

        private String text;
        private String icon;
        private String callback;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }
}
