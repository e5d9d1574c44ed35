package d.b.a.b

// Short name of the logging client contract. Its users are Java files, which cannot see a
// typealias: they import com.example.app.client.ClientApiContract instead.
typealias b_2 = com.example.app.client.ClientApiContract
