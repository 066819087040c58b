/*
 * Pairs a coordinate triple with the coordinate system it is expressed in, so callers can read the
 * raw values or have the system convert them to reference coordinates.
 */
package org.pelvilio.gps.geometry;

import java.io.Serializable;

/**
 * Point represented in a particular coordinate system.
 */
public class Point implements Serializable
{
   private Coordinates _coordinates;
   private CoordinateSystem _system;

   public Point(Coordinates aCoordinates, CoordinateSystem aSystem)
   {
      _coordinates = aCoordinates;
      _system = aSystem;
   }

   public Coordinates getCoordinates()
   {
      return _coordinates;
   }
   
   /**
    * Delegates to the system on every call and caches nothing.
    */
   public Coordinates getReferenceCoordinates() {
      return _system.toReferenceSystem(_coordinates);
   }

   public CoordinateSystem getCoordinateSystem()
   {
      return _system;
   }
   
   @Override
   public String toString() {
      return getCoordinates().toString();
   }
}
