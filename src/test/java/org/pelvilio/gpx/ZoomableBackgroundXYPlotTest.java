/*
 * Renders a ZoomableBackgroundXYPlot offscreen and searches for exact pixel colours to prove the
 * background follows the axes: a red-then-blue two-pixel image first spans the data area, and
 * after the range axis is halved only the red half stays visible.
 */
package org.pelvilio.gpx;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Test;

public class ZoomableBackgroundXYPlotTest
{
   /**
    * Draws the chart into a 400 by 300 RGB image and scans every pixel for an exact colour match,
    * stopping at the first hit.
    */
   private static boolean shows(JFreeChart aChart, Color aColor)
   {
      BufferedImage image = new BufferedImage(400, 300,
            BufferedImage.TYPE_INT_RGB);
      Graphics2D g2 = image.createGraphics();
      aChart.draw(g2, new Rectangle2D.Double(0, 0, 400, 300));
      g2.dispose();
      for (int x = 0; x < image.getWidth(); x++)
      {
         for (int y = 0; y < image.getHeight(); y++)
         {
            if (image.getRGB(x, y) == aColor.getRGB())
            {
               return true;
            }
         }
      }
      return false;
   }

   @Test
   public void backgroundImageZoomsWithTheData()
   {
      XYPlot plot = new ZoomableBackgroundXYPlot(new XYSeriesCollection(),
            new NumberAxis("S->N"), new NumberAxis("W->E"),
            new XYLineAndShapeRenderer(true, false));
      // In horizontal orientation the range axis runs across the chart, so the image's red and
      // blue columns lie along range values.
      plot.setOrientation(PlotOrientation.HORIZONTAL);
      plot.getDomainAxis().setRange(0, 10);
      plot.getRangeAxis().setRange(0, 10);
      BufferedImage background = new BufferedImage(2, 1,
            BufferedImage.TYPE_INT_RGB);
      background.setRGB(0, 0, Color.RED.getRGB());
      background.setRGB(1, 0, Color.BLUE.getRGB());
      // Both axis ranges must be set before this call, because setBackgroundImage pins the image
      // to the ranges in force at that moment.
      plot.setBackgroundImage(background);
      // Full opacity keeps the drawn pixels exactly red and blue, so the exact match can find
      // them.
      plot.setBackgroundImageAlpha(1f);
      JFreeChart chart = new JFreeChart(plot);
      chart.removeLegend();
      assertEquals(true, shows(chart, Color.RED) && shows(chart, Color.BLUE));

      // Range 0 to 5 covers only the left half of the pinned 0 to 10 span, so the image is drawn
      // twice as wide and clipped to its red half.
      plot.getRangeAxis().setRange(0, 5);
      assertEquals(true, shows(chart, Color.RED));
      assertEquals(false, shows(chart, Color.BLUE));
   }
}
