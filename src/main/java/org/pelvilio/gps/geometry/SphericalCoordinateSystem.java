/*
 * Converts latitude and longitude in degrees plus elevation in meters into cartesian meters on a
 * sphere, with x through latitude 0 and longitude 0, and z through the north pole.
 */
package org.pelvilio.gps.geometry;

public class SphericalCoordinateSystem implements CoordinateSystem {
   private static final double EARTH_RADIUS = 6371000;

   @Override
   public Coordinates toReferenceSystem(Coordinates aCoordinates) {
      double latrad = radians(aCoordinates.getX1());
      double lonrad = radians(aCoordinates.getX2());
      double coslat = Math.cos(latrad);
      double sinlat = Math.sin(latrad);
      double coslon = Math.cos(lonrad);
      double sinlon = Math.sin(lonrad);
      // Elevation adds to the radius: latitude 0, longitude 90 and elevation 0 give about (0,
      // 6371000, 0).
      double trueElevation = EARTH_RADIUS + aCoordinates.getX3();
      return new Coordinates(trueElevation * coslat * coslon, trueElevation
            * coslat * sinlon, trueElevation * sinlat);
   }

   private double radians(double aDegrees) {
      return aDegrees / 180 * Math.PI;
   }

}
