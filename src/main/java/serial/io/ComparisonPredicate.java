/*
 * Provides a predicate whose test, chosen by kind, is Integer equality (0), String equality (1) or
 * a ReactScrollViewHelper check against a stored ScrollObserver (2 and above).
 */
package serial.io;

import com.facebook.react.views.scroll.ReactScrollViewHelper;

import java.util.function.Predicate;

import scroll.ScrollObserver;

public final class ComparisonPredicate implements Predicate
{
	public final int kind;
	public final Object value;
	
	public ComparisonPredicate( Object value,int kind)
	{
		this.kind = kind;
		this.value = value;
	}
	
	/** Tests the candidate against the stored value in the way selected by kind. */
	@Override
	public final boolean test( Object t )
	{
		switch( this.kind )
		{
			case 0:
			{
				Integer other = (Integer) t;
				// A null candidate yields false, a null stored value throws NullPointerException,
				// and a candidate of another type throws ClassCastException.
				return ((Integer) this.value).equals( other );
			}
			case 1:
			{
				String other = (String) t;
				return ((String) this.value).equals( other );
			}
			case 2:
			{
				ScrollObserver observer = (ScrollObserver) this.value;
				return ReactScrollViewHelper.a(observer, t);
			}
			default:
			{
				ScrollObserver observer = (ScrollObserver) this.value;
				return ReactScrollViewHelper.d(observer, t);
			}
		}
	}
}
