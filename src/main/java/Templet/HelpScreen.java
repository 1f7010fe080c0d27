/*
 * Wraps text into rows for drawing, measuring each candidate row in the given font against the
 * width.
 */
package Templet;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public class HelpScreen {

    // The text broken at spaces into rows that each fit the width in that font
    static String[] getTextRows(String text, Font font, int width) {
        Vector rows = new Vector();
        String row = "";
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            // A word starts a new row only when the current row already holds text, so a word
            // wider than the width still gets its own unbroken row.
            if (row.length() > 0 && font.stringWidth(row + " " + word) > width) {
                rows.addElement(row);
                row = word;
            } else if (row.length() > 0) {
                row = row + " " + word;
            } else {
                row = word;
            }
            start = end + 1;
        }
        // Keeps the last row, which the loop never adds; empty text gives zero rows.
        if (row.length() > 0) {
            rows.addElement(row);
        }
        String[] textRows = new String[rows.size()];
        rows.copyInto(textRows);
        return textRows;
    }
}
