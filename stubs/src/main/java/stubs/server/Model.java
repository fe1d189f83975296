package stubs.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * State of the server stand-in (see {@link StubServer}), kept in memory only: users, contracts with
 * their stock accounts, the product catalogue and a small table of stocks. The figures are computed
 * here; StubServer turns them into the JSON the app's beans read.
 */
final class Model {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final int TRADING = 2, ENDED = 3;

    /** A refusal: answered as success=false with this message. */
    static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    static Fail fail(String msg) { return new Fail(msg); }
    static void check(boolean ok, String msg) { if (!ok) throw new Fail(msg); }
    /** Days the clock runs ahead of the real one (a test moves it to see T+1 and history lists). */
    static volatile long dayShift;
    static String now() { return LocalDateTime.now().plusDays(dayShift).format(TS); }
    static LocalDate today() { return LocalDate.now().plusDays(dayShift); }
    static double r2(double v) { return Math.round(v * 100) / 100.0; }
    static String money(double v) { return String.format("%.2f", v); }

    static LocalDate tradingDay(LocalDate d) {
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) d = d.plusDays(1);
        return d;
    }

    /** The day n cycles after d (trading days, months or weeks by cycle type), on a trading day. */
    static LocalDate extend(LocalDate d, int cycleType, int n) {
        if (cycleType == 1) return tradingDay(d.plusMonths(n));
        if (cycleType == 2) return tradingDay(d.plusWeeks(n));
        for (int i = 0; i < n; i++) d = tradingDay(d.plusDays(1));
        return d;
    }

    // ---- catalogue ----

    static final class Product {
        final long id; final String name; final int cycleType; final String multiples;
        final double min, max, feeRate, alertRate, openRate, renewCost;
        final int duration, maxDuration, profitRate; final boolean autoExt, trial;
        long datVer = 1;
        Product(long id, String name, int cycleType, String multiples, double min, double max, double feeRate,
                int duration, int maxDuration, double renewCost, boolean autoExt, boolean trial) {
            this.id = id; this.name = name; this.cycleType = cycleType; this.multiples = multiples;
            this.min = min; this.max = max; this.feeRate = feeRate; this.duration = duration;
            this.maxDuration = maxDuration; this.renewCost = renewCost; this.autoExt = autoExt; this.trial = trial;
            this.alertRate = 0.5; this.openRate = 0.3; this.profitRate = 100;
        }
        String limitText() { return "不可买入停牌股及限制买入的股票"; }
    }

    final Map<Long, Product> products = new LinkedHashMap<>();
    /** Product columns: id, name, icon and the ids of their products. */
    final List<Object[]> columns = new ArrayList<>();
    static final long TRIAL_PRODUCT = 201, SUSPEND_PRODUCT = 301;
    static final String ACTIVITY_ID = "1";

    static final class Stock {
        final String code, name; final double lastClose; double price; boolean suspended, restricted;
        Stock(String code, String name, double lastClose, double price) {
            this.code = code; this.name = name; this.lastClose = lastClose; this.price = price;
        }
        double upper() { return r2(lastClose * 1.1); }
        double lower() { return r2(lastClose * 0.9); }
        double bid(int level) { return r2(price - 0.01 * (level - 1)); }
        double ask(int level) { return r2(price + 0.01 * level); }
        int depth(int level) { return 100 * (level * 7 + Math.abs(code.hashCode() % 13) + 1); }
    }

    final Map<String, Stock> stocks = new LinkedHashMap<>();

    Model() {
        add(new Product(101, "天天操盘", 0, "3,5,8", 2000, 500000, 0.0015, 2, 30, 0.15, true, false));
        add(new Product(102, "月月操盘", 1, "3,5", 5000, 1000000, 0.015, 1, 6, 1.5, true, false));
        add(new Product(103, "周周操盘", 2, "3,5,8", 2000, 500000, 0.006, 1, 8, 0.6, true, false));
        add(new Product(TRIAL_PRODUCT, "体验操盘", 0, "5", 1000, 100000, 0, 2, 2, 0, false, true));
        add(new Product(SUSPEND_PRODUCT, "停牌转合约", 1, "3,5", 1000, 10000000, 0.015, 1, 6, 1.5, true, false));
        columns.add(new Object[]{1L, "天天操盘", "icon/day.png", new long[]{101}});
        columns.add(new Object[]{2L, "长线操盘", "icon/long.png", new long[]{102, 103}});
        for (Stock s : new Stock[]{
                new Stock("600000", "浦发银行", 10.00, 10.10), new Stock("600036", "招商银行", 35.00, 35.20),
                new Stock("600519", "贵州茅台", 1700.00, 1710.00), new Stock("000001", "平安银行", 12.00, 11.90),
                new Stock("000002", "万科A", 8.00, 8.05), new Stock("300750", "宁德时代", 200.00, 202.00),
                new Stock("000004", "国农科技", 20.00, 20.00), new Stock("000005", "ST星源", 2.00, 1.98)})
            stocks.put(s.code, s);
        stocks.get("000004").suspended = true;
        stocks.get("000005").restricted = true;
    }

    private void add(Product p) { products.put(p.id, p); }

    // ---- users and their records ----

    /** A row of a user's cash, points, quota or fee flow. */
    static final class Flow {
        final String name, time; final double amount, balance; final int kind;
        Flow(int kind, String name, double amount, double balance) {
            this.kind = kind; this.name = name; this.amount = r2(amount); this.balance = r2(balance); this.time = now();
        }
    }

    static final class User {
        final long id; String phone, pwd, drawPwd, realName, headerImg;
        int level = 2, points, streak; double balance, quota; LocalDate lastSign;
        final Set<String> signed = new TreeSet<>(), notices = new TreeSet<>(), tasks = new TreeSet<>();
        final List<Map<String, Object>> banks = new ArrayList<>();
        final List<Flow> cash = new ArrayList<>(), pointFlows = new ArrayList<>(), quotaFlows = new ArrayList<>();
        User(long id, String phone, String pwd) { this.id = id; this.phone = phone; this.pwd = pwd; }
    }

    static final class Coupon {
        final String code, expire; final long owner; final Map<String, Object> model; double balance; boolean used;
        Coupon(String code, long owner, Map<String, Object> model) {
            this.code = code; this.owner = owner; this.model = model;
            this.balance = ((Number) model.get("amount")).doubleValue();
            this.expire = today().plusDays(30).format(DAY);
        }
    }

    static final class Message {
        final long id, user; final int type; final String title, content, jump, time; boolean read;
        Message(long id, long user, int type, String title, String content, String jump) {
            this.id = id; this.user = user; this.type = type; this.title = title; this.content = content;
            this.jump = jump; this.time = now();
        }
    }

    static final class Recharge {
        final String orderId, kind, time; final long user; final double amount; int status;
        Recharge(String orderId, long user, double amount, String kind) {
            this.orderId = orderId; this.user = user; this.amount = amount; this.kind = kind; this.time = now();
        }
    }

    // ---- contracts and their stock accounts ----

    static final class Position {
        final String code; int qty, todayQty; LocalDate boughtOn; double cost;
        Position(String code) { this.code = code; }
        int heldBeforeToday() { return qty - (today().equals(boughtOn) ? todayQty : 0); }
    }

    static final class Order {
        final String id, code, name, side, time; final LocalDate day; final double price; final int qty;
        double frozen; int filled; String state = "已报";
        Order(String id, Stock s, String side, double price, int qty) {
            this.id = id; this.code = s.code; this.name = s.name; this.side = side; this.price = price;
            this.qty = qty; this.time = now(); this.day = today();
        }
        boolean open() { return state.equals("已报"); }
    }

    /** A fill (price, qty) or a cash flow (amount, balance after) of a stock account. */
    static final class Entry {
        final String code, name, side, time; final LocalDate day; final double price, amount, balance; final int qty;
        Entry(String code, String name, String side, double price, int qty, double amount, double balance) {
            this.code = code; this.name = name; this.side = side; this.price = price; this.qty = qty;
            this.amount = r2(amount); this.balance = r2(balance); this.time = now(); this.day = today();
        }
    }

    static final class Account {
        double cash;
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<Entry> fills = new ArrayList<>(), flows = new ArrayList<>();

        double frozen() { double f = 0; for (Order o : orders) if (o.open()) f += o.frozen; return f; }
        double available() { return r2(cash - frozen()); }
        int sellFrozen(String code) {
            int q = 0; for (Order o : orders) if (o.open() && o.side.equals("SELL") && o.code.equals(code)) q += o.qty - o.filled;
            return q;
        }
        int availableQty(Position p) { return p.heldBeforeToday() - sellFrozen(p.code); }
        void flow(String name, double amount) { cash = r2(cash + amount); flows.add(new Entry(null, name, amount < 0 ? "OUT" : "IN", 0, 0, Math.abs(amount), cash)); }
    }

    static final class Trade {
        long id; final long user; final Product p; int status = TRADING, multiple, duration;
        double borrow, lever, unLever, fee, feesPaid, settleReturn, profitLoss, profitAmount;
        String first, end, realEnd, created = now();
        final Account acct = new Account();
        final List<Map<String, Object>> changes = new ArrayList<>();
        final List<Flow> fees = new ArrayList<>();
        Trade(long user, Product p, double borrow, int multiple) {
            this.user = user; this.p = p; this.borrow = borrow; this.multiple = multiple;
            this.lever = r2(borrow / multiple); this.duration = p.duration;
            this.fee = r2(borrow * p.feeRate);
            LocalDate d = tradingDay(today());
            this.first = d.format(DAY) + " 09:30:00";
            this.end = extend(d, p.cycleType, p.cycleType == 0 ? duration - 1 : duration).format(DAY) + " 15:00:00";
        }
        double wf() { return r2(borrow + lever + unLever); }
        double margin() { return lever + unLever; }
        double alertLine() { return r2(borrow + margin() * p.alertRate); }
        double openLine() { return r2(borrow + margin() * p.openRate); }
        double prepaid() { return r2(fee * duration); }
        double marketValue(Model m) {
            double v = 0; for (Position ps : acct.positions.values()) v += ps.qty * m.stocks.get(ps.code).price;
            return r2(v);
        }
        double asset(Model m) { return r2(acct.cash + marketValue(m)); }
        /** Profit above the contract's capital, as far as cash covers it; all cash when nothing is borrowed. */
        double canFetch(Model m) {
            if (borrow == 0) return Math.max(0, acct.available());
            return r2(Math.max(0, Math.min(acct.available(), asset(m) - wf())));
        }
        double[] snapshot() { return new double[]{lever, unLever, wf(), borrow, alertLine(), openLine(), fee}; }
        boolean running() { return status == TRADING; }
    }

    // ---- trading ----

    static double commission(double amount) { return amount <= 0 ? 0 : r2(Math.max(5, amount * 0.0003)); }

    /** Fills the order at once when it meets the book's best price (the whole quantity). */
    void match(Account a, Order o) {
        Stock s = stocks.get(o.code);
        if (!o.open() || s.suspended) return;
        boolean buy = o.side.equals("BUY");
        double px = buy ? s.ask(1) : s.bid(1);
        if (buy ? o.price < px : o.price > px) return;
        int q = o.qty - o.filled;
        double amt = r2(px * q), fee = commission(amt);
        Position p = a.positions.computeIfAbsent(o.code, Position::new);
        o.frozen = 0;
        if (buy) {
            if (!today().equals(p.boughtOn)) { p.todayQty = 0; p.boughtOn = today(); }
            p.qty += q; p.todayQty += q; p.cost = r2(p.cost + amt + fee);
            a.flow("证券买入", -(amt + fee));
        } else {
            p.cost = r2(p.cost * (p.qty - q) / p.qty); p.qty -= q;
            if (p.qty == 0) a.positions.remove(o.code);
            a.flow("证券卖出", amt - fee);
        }
        o.filled = o.qty; o.state = "已成";
        a.fills.add(new Entry(o.code, o.name, o.side, px, q, amt, a.cash));
    }
}
