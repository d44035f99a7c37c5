/*
 * Single supplier class whose index, fixed at construction, decides what invoke returns. Each
 * index maps to one factory call, shared value or enum table, so many lazily built values share
 * one class. Indexes 3, 4 and 6 all return Unit.
 */
package unnamed;

import com.inmobi.media.Co;
import com.inmobi.media.E0;
import com.inmobi.media.Eo;
import com.inmobi.media.He;
import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;
import com.unity3d.ads.core.data.repository.AccelerometerRepository;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class DependencyFactory
  implements ValueSupplier
{
  public final int index;
  
  public DependencyFactory(int index)
  {
    this.index = index;
  }
  
  @Override
  public final Object invoke()
  {
    int index = this.index;
    Unit unit = Unit.INSTANCE;
    // Cases cover 0 through 28 and default covers the rest, so 29, or any negative or larger
    // index, silently yields He.h().
    switch (index)
    {
    case 0: 
      return AccelerometerRepository.a();
    case 1: 
      return AppForegroundDurationObserver.a();
    case 2: 
      return AppForegroundDurationObserver.b();
    case 3: 
    case 4: 
      return unit;
    case 5: 
      return Co.a();
    case 6: 
      return unit;
    case 7: 
      // Index 7 creates a new plugin key on every call; nothing is cached.
      return PluginKeys.create("io.ktor.client.plugins.SaveBody");
    case 8: 
      return E0.a();
    case 9: 
      return E0.b();
    case 10: 
      return Eo.a();
    case 11: 
      // Indexes 11 and 12 build a new EnumValues on each call, holding every constant of WeekDay
      // or Month and labelled with the ktor type name.
      WeekDay[] weekDays = WeekDay.values();
      return new EnumValues("io.ktor.util.date.WeekDay", weekDays);
    case 12: 
      Month[] months = Month.values();
      return new EnumValues("io.ktor.util.date.Month", months);
    case 13: 
      return HandleInvocationsFromAdViewer.H();
    case 14: 
      return HandleInvocationsFromAdViewer.m();
    case 15: 
      return HandleInvocationsFromAdViewer.j();
    case 16: 
      return HandleInvocationsFromAdViewer.p();
    case 17: 
      return HandleInvocationsFromAdViewer.g();
    case 18: 
      return HandleInvocationsFromAdViewer.N();
    case 19: 
      return HandleInvocationsFromAdViewer.y();
    case 20: 
      return HandleInvocationsFromAdViewer.r();
    case 21: 
      return He.a();
    case 22: 
      return He.e();
    case 23: 
      return He.d();
    case 24: 
      return He.i();
    case 25: 
      return He.b();
    case 26: 
      return He.c();
    case 27: 
      return He.f();
    case 28: 
      return He.g();
    default: 
      return He.h();
    }
  }
}
