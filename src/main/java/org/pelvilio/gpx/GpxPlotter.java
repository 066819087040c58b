/*
 * Parses the GPX file named by the first argument into a track segment, then turns it into console
 * output and charts. A height profile PNG is written through TrackStatistics. A distance–elevation
 * profile is then built, printed, summed into a total climb and charted. Each point is also
 * projected onto a plane and printed. Finally the path of its first two coordinates is drawn over
 * an optional background image, saved and shown in a window.
 */
package org.pelvilio.gpx;

import java.awt.Color;
import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.pelvilio.general.Pair;
import org.pelvilio.gps.geometry.Plane;
import org.pelvilio.gps.geometry.Point;
import org.pelvilio.gps.geometry.ReferenceCoordinateSystem;
import org.pelvilio.gps.track.TrackSegment;
import org.pelvilio.utils.JpegUtils;

public class GpxPlotter
{
   public static void main(String[] aArgs) throws Exception
   {
      File file = new File(aArgs[0]);
      GpxParser parser = new GpxParser();
      TrackSegment track = parser.parse(file.getName(), new FileInputStream(file));

      TrackStatistics profile = new TrackStatistics(track);
      // Output files are relative to the working directory, and the try block closes the stream
      // after the chart is written.
      try (OutputStream pngFile = new FileOutputStream("x.png"))
      {
         profile.writeHeightProfilePng(pngFile, 600, 300);
      }
      
      List<Pair<Double, Double>> elevationProfile = computeElevationProfile(track);
      printElevationProfile(elevationProfile);
      computeTotalClimb(elevationProfile);
      plotElevationProfile(elevationProfile);
      
      computeTrackXY(track);

      List<Pair<Double, Double>> trackLatLon = computeTrackLatLon(track);
      plotTrack(trackLatLon);
   }

   /**
    * Pairs each point's third coordinate with the cumulative reference-system distance from the
    * first point. The gap to the next point is added only after the current pair is stored, so the
    * first entry is 0. Example: gaps of 100 m and 50 m give distances 0, 100 and 150. An empty
    * track gives an empty list.
    */
   private static List<Pair<Double,Double>> computeElevationProfile(TrackSegment aTrack) {
      List<Pair<Double, Double>> results = new ArrayList<Pair<Double, Double>>();
      double distance = 0;
      for (int i = 0; i < aTrack.size(); i++)
      {
         Point point = aTrack.getPoint(i);
         results.add(new Pair<Double, Double>(distance, point.getCoordinates()
               .getX3()));
         if (i + 1 < aTrack.size())
         {
            Point nextPoint = aTrack.getPoint(i + 1);
            distance += ReferenceCoordinateSystem.distance(point, nextPoint);
         }
      }
      return results;
   }

   /**
    * The first point is read before the loop, so the track must be non-empty.
    */
   private static List<Pair<Double,Double>> computeTrackXY(TrackSegment aTrack) {
      Point reference = aTrack.getPoint(0);
      Plane plane = new Plane(reference, reference);
      List<Pair<Double, Double>> results = new ArrayList<Pair<Double, Double>>();
      for (int i = 0; i < aTrack.size(); i++)
      {
         Point point = aTrack.getPoint(i);
         Pair<Double, Double> projection = plane.normalizedProjection(point);
         results.add(projection);
         System.out.println(point);
      }
      return results;
   }

   /**
    * Keeps the first two raw coordinates without converting them to the reference system, so the
    * plot uses the track's own units.
    */
   private static List<Pair<Double, Double>> computeTrackLatLon(
         TrackSegment aTrack)
   {
      List<Pair<Double, Double>> results = new ArrayList<Pair<Double, Double>>();
      for (int i = 0; i < aTrack.size(); i++)
      {
         Point point = aTrack.getPoint(i);
         results
               .add(new Pair<Double, Double>(point.getCoordinates().getX1(),
                     point.getCoordinates().getX2()));
      }
      return results;
   }

   private static void printElevationProfile(List<Pair<Double, Double>> aHeightProfile)
   {
      for (Pair<Double, Double> point : aHeightProfile)
      {
         System.out.println(point.getFirst() + " " + point.getSecond());
      }
   }

   /**
    * Adds only rising steps between consecutive heights. Example: heights 10, 15, 12 and 20 give 5
    * + 8 = 13. The first height is read before the loop, so the profile must be non-empty.
    */
   private static void computeTotalClimb(List<Pair<Double,Double>> aHeightProfile) {
      double result = 0.0;
      double lastHeight = aHeightProfile.get(0).getSecond();
      for (int i = 1; i < aHeightProfile.size(); i++)
      {
         double height = aHeightProfile.get(i).getSecond();
         if (height > lastHeight)
         {
            result += height - lastHeight;
         }
         lastHeight = height;
      }
      System.out.println("Total climb: " + result);
   }

   private static void plotElevationProfile(List<Pair<Double, Double>> aHeightProfile)
         throws IOException
   {
      XYSeriesCollection dataset = createDataset(aHeightProfile, "height");
      JFreeChart chart = ChartFactory.createXYLineChart("Height Profile",
            "Distance(m)", "Height(m)", dataset, PlotOrientation.VERTICAL,
            true, true, false);
      // The distance axis is in meters here, whereas TrackStatistics plots kilometers.
      try (OutputStream pngFile = new FileOutputStream("height.png"))
      {
         ChartUtilities.writeChartAsPNG(pngFile, chart, 600, 300);
      }
      ChartFrame frame = new ChartFrame("test", chart);
      frame.pack();
      frame.setVisible(true);
   }

   private static void plotTrack(List<Pair<Double, Double>> aPoints)
         throws IOException, InterruptedException
   {
      XYSeriesCollection dataset = createDataset(aPoints, "track");
      JFreeChart chart = createLineChart(dataset);
      // Explicit bounds replace the plot's auto range, so the whole track is shown with a margin.
      Pair<Pair<Double, Double>, Pair<Double, Double>> bounds = getBounds(aPoints);
      chart.getXYPlot().getDomainAxis().setLowerBound(bounds.getFirst().getFirst());
      chart.getXYPlot().getDomainAxis().setUpperBound(bounds.getFirst().getSecond());
      chart.getXYPlot().getRangeAxis().setLowerBound(bounds.getSecond().getFirst());
      chart.getXYPlot().getRangeAxis().setUpperBound(bounds.getSecond().getSecond());
      // The image path comes from the gpx.background system property or a fixed default. Only a
      // missing file is tolerated; other read errors propagate out of plotTrack.
      try (InputStream imageFile = new FileInputStream(System.getProperty(
            "gpx.background", "/home/jdoe/vakantie.jpg")))
      {
         Image background = JpegUtils.loadJpegImage(imageFile);
         chart.getPlot().setBackgroundImage(background);
      }
      catch (FileNotFoundException e)
      {
         System.err.println("Track drawn without background image: " + e.getMessage());
      }

      // The cast holds because createLineChart installs an XYLineAndShapeRenderer built with
      // shapes off, so point markers are switched on here.
      XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) chart.getXYPlot().getRenderer();
      renderer.setShapesVisible(true);
      renderer.setShapesFilled(true);
      renderer.setPaint(Color.BLACK);

      try (OutputStream pngFile = new FileOutputStream("test.png"))
      {
         ChartUtilities.writeChartAsPNG(pngFile, chart, 1280, 800);
      }
      ChartFrame frame = new ChartFrame("test", chart);
      frame.pack();
      frame.setVisible(true);
   }

   /**
    * Horizontal orientation puts the domain axis (first value, S->N) vertically and the range axis
    * (second value, W->E) horizontally, so north is up and east is right.
    */
   private static JFreeChart createLineChart(XYSeriesCollection dataset) {
      final NumberAxis xAxis = new NumberAxis("S->N");
      xAxis.setAutoRangeIncludesZero(false);
      final NumberAxis yAxis = new NumberAxis("W->E");
      yAxis.setAutoRangeIncludesZero(false);
      final XYItemRenderer renderer = new XYLineAndShapeRenderer(true, false);
      final XYPlot plot = new ZoomableBackgroundXYPlot(dataset, xAxis, yAxis, renderer);
      plot.setOrientation(PlotOrientation.HORIZONTAL);
      return new JFreeChart("Track", JFreeChart.DEFAULT_TITLE_FONT, plot, true);
  }

   private static XYSeriesCollection createDataset(List<Pair<Double,Double>> aPoints, String aName) {
      // With auto-sorting disabled, points keep their insertion order and the line follows the
      // track.
      XYSeries series = new XYSeries(aName, false);
      for (Pair<Double, Double> point : aPoints)
      {
         series.add(point.getFirst(), point.getSecond());
      }
      return new XYSeriesCollection(series);
   }
   
   /**
    * Returns ((minX, maxX), (minY, maxY)), each widened by 30% of its span on both sides. The list
    * must be non-empty. Example: first values from 52.0 to 52.1 give bounds 51.97 to 52.13.
    */
   private static Pair<Pair<Double,Double>, Pair<Double,Double>> getBounds(List<Pair<Double, Double>> aList) {

      Pair<Double, Double> first = aList.get(0);
      double minx = first.getFirst();
      double maxx = minx;
      double miny = first.getSecond();
      double maxy = miny;
      for (int i = 0; i < aList.size(); i++)
      {
         Pair<Double, Double> value = aList.get(i);
         minx = Math.min(minx, value.getFirst());
         maxx = Math.max(maxx, value.getFirst());
         miny = Math.min(miny, value.getSecond());
         maxy = Math.max(maxy, value.getSecond());

      }
      // A zero span is widened to 1 so the axis range is not empty. A single point at (5, 5) gives
      // bounds 4.7 to 6.3 on both axes.
      if (maxx == minx) {
         maxx += 1;
      }
      if (maxy == miny) {
         maxy += 1;
         
      }
      double paddingFactor = 0.3;
      return new Pair<Pair<Double, Double>, Pair<Double, Double>>(
            new Pair<Double, Double>(minx - paddingFactor * (maxx - minx),
                  maxx + paddingFactor * (maxx - minx)),
            new Pair<Double, Double>(miny - paddingFactor * (maxy - miny),
                  maxy + paddingFactor * (maxy - miny)));
   }
}
