/*
 * Keeps a description and an ordered list of points, and answers size, index lookup and
 * per-dimension bounds by scanning that list. Bounds read each point's own coordinates, not its
 * reference coordinates, so for points made by GpxParser dimension 0 is latitude, 1 longitude and
 * 2 elevation.
 */
package org.pelvilio.gps.track;

import java.io.Serializable;
import java.util.List;

import org.pelvilio.gps.geometry.Coordinates;
import org.pelvilio.gps.geometry.Point;

/**
 * Track segment holding its points in a list.
 */
public class SimpleTrackSegment implements TrackSegment, Serializable
{
   private String _description;
   private List<Point> _points;

   /**
    * Constructs the segment.
    * 
    * @param aDescription
    *           Description of the segment.
    * @param aPoints
    *           Points of the segment, in order.
    */
   public SimpleTrackSegment(String aDescription, List<Point> aPoints)
   {
      _description = aDescription;
      // The list is kept, not copied, so later changes to it show in this segment.
      _points = aPoints;
   }

   @Override
   public String getDescription()
   {
      return _description;
   }

   @Override
   public int size()
   {
      return _points.size();
   }

   @Override
   public double getMinCoordinate(int aDimension)
   {
      // Starting at positive infinity makes an empty segment return positive infinity; a NaN
      // coordinate turns the result into NaN through Math.min.
      double result = Double.POSITIVE_INFINITY;
      for (Point point : _points)
      {
         result = Math.min(result, getCoordinate(point, aDimension));
      }
      return result;
   }

   @Override
   public double getMaxCoordinate(int aDimension)
   {
      // Mirrors the minimum: an empty segment returns negative infinity.
      double result = Double.NEGATIVE_INFINITY;
      for (Point point : _points)
      {
         result = Math.max(result, getCoordinate(point, aDimension));
      }
      return result;
   }

   @Override
   public Point getPoint(int aIndex)
   {
      return _points.get(aIndex);
   }

   private static double getCoordinate(Point aPoint, int aDimension)
   {
      Coordinates coordinates = aPoint.getCoordinates();
      // A dimension outside 0 to 2 throws ArrayIndexOutOfBoundsException.
      return new double[] { coordinates.getX1(), coordinates.getX2(),
            coordinates.getX3() }[aDimension];
   }
}
