/*
 * Checks Plane's axes on the plane tangent at latitude 50, longitude 4: the point itself projects
 * to the origin, a northward step moves only the second value and an eastward step only the first.
 */
package org.pelvilio.gps.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.pelvilio.general.Pair;

public class PlaneTest
{
   private static Point point(double aLatitude, double aLongitude)
   {
      return new Point(new Coordinates(aLatitude, aLongitude, 50),
            new SphericalCoordinateSystem());
   }

   @Test
   public void projectsEastFirstAndNorthSecond()
   {
      Point reference = point(50, 4);
      Plane plane = new Plane(reference, reference);
      Pair<Double, Double> origin = plane.normalizedProjection(reference);
      assertEquals(0, origin.getFirst(), 1e-6);
      assertEquals(0, origin.getSecond(), 1e-6);
      Pair<Double, Double> north = plane.normalizedProjection(point(50.01, 4));
      assertEquals(0, north.getFirst(), 1e-6);
      // 0.01 degree of latitude is about 1112 m.
      assertEquals(1112, north.getSecond(), 1);
      Pair<Double, Double> east = plane.normalizedProjection(point(50, 4.01));
      // 0.01 degree of longitude is shorter at latitude 50, about 1112 × cos 50° ≈ 715 m.
      assertEquals(715, east.getFirst(), 1);
      assertEquals(0, east.getSecond(), 0.1);
   }
}
