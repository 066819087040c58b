package org.pelvilio.gps.track;

import org.pelvilio.gps.geometry.Point;

/**
 * Segment of a track.
 */
public interface TrackSegment
{
   /**
    * Returns the description of the track segment. The description must be
    * non-empty and without newline characters.
    * 
    * @return Description.
    */
   String getDescription();

   /**
    * Returns the number of points in this segment.
    * 
    * @return Number of points.
    */
   public int size();

   /**
    * Returns the minimal value of the underlying coordinate of the points in
    * this track.
    * 
    * @param aDimension
    *           The zero-based index of the coordinate to query. The order is
    *           determined by the underlying coordinate system of the points.
    * @return Minimal value as specified above.
    */
   public double getMinCoordinate(int aDimension);

   /**
    * Returns the maximum value of the underlying coordinate of the points in
    * this track.
    * 
    * @param aDimension
    *           The zero-based index of the coordinate to query. The order is
    *           determined by the underlying coordinate system of the points.
    * @return Maximum value as specified above.
    */
   public double getMaxCoordinate(int aDimension);

   /**
    * Returns a point on the track.
    * 
    * @param aIndex
    *           Index of the point on the track to return.
    * @return Point on the track at the specified index.
    */
   public Point getPoint(int aIndex);
}
