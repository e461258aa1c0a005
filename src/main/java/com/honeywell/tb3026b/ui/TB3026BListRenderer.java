/*
 * Paints list rows with the wizard's FE_FONT in place of the renderer's default font. It fills the
 * selected or unselected background, then draws an optional icon and vertically centered text. Row
 * height and width are measured with the same font, so the sizes match what is painted.
 */
package com.honeywell.tb3026b.ui;

import com.honeywell.tb3026b.common.ITB3026BConstants;

import javax.baja.gx.BBrush;
import javax.baja.gx.Graphics;
import javax.baja.ui.list.ListRenderer;

public class TB3026BListRenderer extends ListRenderer implements ITB3026BConstants, ITB3026BUiConstants
{
	protected void paintItemBackground(Graphics g, ListRenderer.Item item)
	{
		if (item.selected)
		{
			BBrush brush = getSelectionBackground(item);
			if (brush != null)
			{
				g.setBrush(brush);
				g.fillRect(0.0D, 0.0D, item.width, item.height);
			}
			g.setBrush(getSelectionForeground(item));
		}
		else
		{
			BBrush brush = getBackground(item);
			if (brush != null)
			{
				g.setBrush(brush);
				g.fillRect(0.0D, 0.0D, item.width, item.height);
			}
			g.setBrush(getForeground(item));
		}
		g.setFont(FE_FONT);
	}
	public void paintItem(Graphics g, ListRenderer.Item item) {
		paintItemBackground(g, item);
		double x = 4.0D;
		
		if (item.icon != null)
		{
			// The icon is centered vertically, and the text start moves 20 px right to clear it.
			g.drawImage(item.icon, x, (item.height - item.icon.getHeight()) / 2.0F);
			x += 20.0D;
		}
		String text = getItemText(item);
		double _height = FE_FONT.getHeight(); 
		double _ascent = FE_FONT.getAscent();
		// This centers the font box in the row; adding the ascent gives the baseline. For example,
		// with an 18 px row, 14 px font height and 11 px ascent: y = 2 and the baseline is at 13.
		double y = (item.height - _height) / 2.0F;
		g.setFont(FE_FONT);
		g.drawString(text, x, y + _ascent);	
	}

	public double getItemHeight()
	{
		// Rows are at least 18 px tall, even with a small font.
		return Math.max(ITB3026BUiConstants.FE_FONT.getHeight(), 18.0D);
	}

	public double getPreferredItemWidth(ListRenderer.Item item)
	{
		String text = getItemText(item);
		// Text width plus 12 px of padding, with 18 px more when the item has an icon.
		double d = FE_FONT.width(text) + 12.0D;
		if (item.icon != null)
			d += 18.0D;
		return d;
	}
}
