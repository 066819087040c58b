package org.pelvilio.gps.geometry;

/**
 * The reference coordinate system: a cartesian coordinate system measured in
 * meters, using the right-hand rule, as described by {@link CoordinateSystem}.
 */
public class ReferenceCoordinateSystem
{
   /**
    * Computes the straight-line distance between two points.
    * 
    * @param aPoint1
    *           First point.
    * @param aPoint2
    *           Second point.
    * @return Distance in meters between the reference coordinates of the
    *         points.
    */
   public static double distance(Point aPoint1, Point aPoint2)
   {
      Coordinates c1 = aPoint1.getReferenceCoordinates();
      Coordinates c2 = aPoint2.getReferenceCoordinates();
      double dx = c2.getX1() - c1.getX1();
      double dy = c2.getX2() - c1.getX2();
      double dz = c2.getX3() - c1.getX3();
      return Math.sqrt(dx * dx + dy * dy + dz * dz);
   }
}
