package org.pelvilio.gpx;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.pelvilio.general.Pair;
import org.pelvilio.gps.geometry.Point;
import org.pelvilio.gps.geometry.ReferenceCoordinateSystem;
import org.pelvilio.gps.track.TrackSegment;

/**
 * Computes statistics of a track.
 */
public class TrackStatistics implements Serializable
{
   private TrackSegment _track;

   public TrackStatistics(TrackSegment aTrack)
   {
      _track = aTrack;
   }

   /**
    * Writes a height profile png image to a stream.
    * 
    * @param aStream
    *           Stream to write to.
    * @param aWidth
    *           Width of the picture.
    * @param aHeight
    *           Height of the picture.
    * @throws IOException
    *            Output errors.
    */
   public void writeHeightProfilePng(OutputStream aStream, int aWidth,
         int aHeight) throws IOException
   {
      List<Pair<Double,Double>> data = computeElevationProfile();
      XYSeriesCollection dataset = createDataset(data, "height");
      JFreeChart chart = ChartFactory.createXYLineChart("Height Profile",
            "Distance(km)", "Height(m)", dataset, PlotOrientation.VERTICAL,
            true, true, false);
      chart.setBackgroundPaint(Color.WHITE);
      ChartUtilities.writeChartAsPNG(aStream, chart, aWidth, aHeight);
   }
   
   private static XYSeriesCollection createDataset(List<Pair<Double, Double>> aHeightProfile, String aName) {
      XYSeries series = new XYSeries(aName, false);
      for (Pair<Double, Double> point : aHeightProfile)
      {
         series.add(point.getFirst() / 1000.0, point.getSecond());
      }
      return new XYSeriesCollection(series);
   }

   /**
    * Computes the height profile of the track as (x,z) pairs.
    * 
    * @return Pair list starting with the starting point and ending with the end
    *         point. The x coordinate is the distance from the starting point (0)
    *         in meters. The z coordinate is the height above nautical zero
    *         level.
    */
   public List<Pair<Double,Double>> computeElevationProfile() {
      List<Pair<Double, Double>> results = new ArrayList<Pair<Double,Double>>();
      double distance = 0;
      for (int i = 0; i < _track.size(); i++)
      {
         Point point = _track.getPoint(i);
         results.add(new Pair<Double, Double>(distance, point.getCoordinates()
               .getX3()));
         if (i + 1 < _track.size()) {
            Point nextPoint = _track.getPoint(i+1);
            distance += ReferenceCoordinateSystem.distance(point, nextPoint);
         }
      }
      return results;
   }
   
   /**
    * Computes the total climb of the track.
    * 
    * @return Total climb in meters.
    */
   public double getTotalClimb() {
      List<Pair<Double,Double>> data = computeElevationProfile();
      double result = 0.0;
      if (data.size() == 0) {
         return result;
      }
      double lastHeight = data.get(0).getSecond();
            for (int i = 1; i < data.size(); i++)
            {
               double height = data.get(i).getSecond();
               if (height > lastHeight) {
                  result += (height - lastHeight);
               }
               lastHeight = height;
            }
            return result;
   }
   
   /**
    * Returns the total track distance.
    * 
    * @return Distance from starting point of track to ending point of track in
    *         meters.
    */
   public double getDistance() {
      List<Pair<Double,Double>> data = computeElevationProfile();
      if (data.size() == 0) {
         return 0;
      }
      return data.get(data.size() -1).getFirst();
   }
}
