package org.pelvilio.gps.geometry;

import org.pelvilio.general.Pair;

/**
 * Plane in the reference coordinate system, through a point and perpendicular
 * to the direction of another point seen from the origin (the Earth's
 * centre). With the same point twice, this is the plane tangent to the Earth
 * at that point.
 */
public class Plane
{
   private double[] _origin;
   private double[] _east;
   private double[] _north;

   /**
    * Constructs the plane.
    * 
    * @param aPoint
    *           Point on the plane.
    * @param aNormalDirection
    *           Point whose direction from the origin is the plane's normal.
    */
   public Plane(Point aPoint, Point aNormalDirection)
   {
      _origin = toArray(aPoint.getReferenceCoordinates());
      double[] normal = normalize(toArray(aNormalDirection
            .getReferenceCoordinates()));
      _east = normalize(cross(new double[] { 0, 0, 1 }, normal));
      _north = cross(normal, _east);
   }

   /**
    * Projects a point orthogonally onto the plane.
    * 
    * @param aPoint
    *           Point to project.
    * @return Coordinates in meters of the projection, relative to the plane's
    *         point: first along the east axis (the z axis crossed with the
    *         normal), second along the north axis (the normal crossed with the
    *         east axis).
    */
   public Pair<Double, Double> normalizedProjection(Point aPoint)
   {
      double[] point = toArray(aPoint.getReferenceCoordinates());
      double[] offset = { point[0] - _origin[0], point[1] - _origin[1],
            point[2] - _origin[2] };
      return new Pair<Double, Double>(dot(offset, _east), dot(offset, _north));
   }

   private static double[] toArray(Coordinates aCoordinates)
   {
      return new double[] { aCoordinates.getX1(), aCoordinates.getX2(),
            aCoordinates.getX3() };
   }

   private static double dot(double[] aA, double[] aB)
   {
      return aA[0] * aB[0] + aA[1] * aB[1] + aA[2] * aB[2];
   }

   private static double[] cross(double[] aA, double[] aB)
   {
      return new double[] { aA[1] * aB[2] - aA[2] * aB[1],
            aA[2] * aB[0] - aA[0] * aB[2], aA[0] * aB[1] - aA[1] * aB[0] };
   }

   private static double[] normalize(double[] aVector)
   {
      double length = Math.sqrt(dot(aVector, aVector));
      return new double[] { aVector[0] / length, aVector[1] / length,
            aVector[2] / length };
   }
}
