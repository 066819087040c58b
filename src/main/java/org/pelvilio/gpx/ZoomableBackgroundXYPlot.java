package org.pelvilio.gpx;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

/**
 * XY plot whose background image is pinned to the data: the image spans the
 * axis ranges in force when it is set, and zooms and pans with the data.
 */
public class ZoomableBackgroundXYPlot extends XYPlot
{
   private Range _imageDomain;
   private Range _imageRange;

   /**
    * Constructs the plot.
    * 
    * @param aDataset
    *           Dataset to plot.
    * @param aDomainAxis
    *           Domain axis.
    * @param aRangeAxis
    *           Range axis.
    * @param aRenderer
    *           Renderer of the dataset.
    */
   public ZoomableBackgroundXYPlot(XYDataset aDataset, ValueAxis aDomainAxis,
         ValueAxis aRangeAxis, XYItemRenderer aRenderer)
   {
      super(aDataset, aDomainAxis, aRangeAxis, aRenderer);
   }

   /**
    * Sets the background image, pinning it to the current axis ranges.
    * 
    * @param aImage
    *           Background image.
    */
   @Override
   public void setBackgroundImage(Image aImage)
   {
      _imageDomain = getDomainAxis().getRange();
      _imageRange = getRangeAxis().getRange();
      super.setBackgroundImage(aImage);
   }

   /**
    * Draws the part of the background image within the current axis ranges,
    * scaled with the data and clipped to the data area.
    * 
    * @param aG2
    *           Graphics to draw on.
    * @param aArea
    *           Data area.
    */
   @Override
   public void drawBackgroundImage(Graphics2D aG2, Rectangle2D aArea)
   {
      Image image = getBackgroundImage();
      if (image == null)
      {
         return;
      }
      double domain1 = getDomainAxis().valueToJava2D(
            _imageDomain.getLowerBound(), aArea, getDomainAxisEdge());
      double domain2 = getDomainAxis().valueToJava2D(
            _imageDomain.getUpperBound(), aArea, getDomainAxisEdge());
      double range1 = getRangeAxis().valueToJava2D(_imageRange.getLowerBound(),
            aArea, getRangeAxisEdge());
      double range2 = getRangeAxis().valueToJava2D(_imageRange.getUpperBound(),
            aArea, getRangeAxisEdge());
      boolean horizontal = getOrientation() == PlotOrientation.HORIZONTAL;
      double x1 = horizontal ? range1 : domain1;
      double x2 = horizontal ? range2 : domain2;
      double y1 = horizontal ? domain1 : range1;
      double y2 = horizontal ? domain2 : range2;

      Shape savedClip = aG2.getClip();
      Composite savedComposite = aG2.getComposite();
      aG2.clip(aArea);
      aG2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
            getBackgroundImageAlpha()));
      aG2.drawImage(image, (int) Math.round(Math.min(x1, x2)),
            (int) Math.round(Math.min(y1, y2)),
            (int) Math.round(Math.abs(x2 - x1)),
            (int) Math.round(Math.abs(y2 - y1)), null);
      aG2.setComposite(savedComposite);
      aG2.setClip(savedClip);
   }
}
